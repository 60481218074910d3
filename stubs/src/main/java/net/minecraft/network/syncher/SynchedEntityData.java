// Part of the stand-in for Minecraft.
package net.minecraft.network.syncher;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static int nextId;
    public final Entity entity;
    public final Map<EntityDataAccessor<?>, Object> values = new LinkedHashMap<>(); // what a client copy is sent
    public boolean dirty;

    public SynchedEntityData(Entity entity) { this.entity = entity; }

    // defineId
    public static synchronized <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        // Ids come from one counter shared by all entity classes, while the public class numbers
        // them per class hierarchy and caps them at 254.
        return new EntityDataAccessor<>(nextId++, serializer);
    }

    // define
    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        if (values.containsKey(key)) throw new IllegalArgumentException("Duplicate id value for " + key.id());
        values.put(key, value);
    }

    // get
    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        if (!values.containsKey(key)) throw new IllegalArgumentException("Unknown data item " + key.id() + " on " + entity.getClass().getSimpleName());
        return (T) values.get(key);
    }

    // set
    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        if (!Objects.equals(m_135370_(key), value)) { values.put(key, value); dirty = true; }
    }
}
