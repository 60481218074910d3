// Part of the stand-in for Forge.
package net.minecraftforge.common.data;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.registries.ForgeRegistries;

// Runs the builder's bootstraps and writes the entries whose namespace is listed, as
// data/<ns>/<registry path>/<path>.json. A key looked up but neither registered by a bootstrap
// nor in the lookup provider fails the run.
public class DatapackBuiltinEntriesProvider implements DataProvider {
    private static final List<Class<?>> TYPED = List.of(PlacementModifier.class, RuleTest.class, BiomeModifier.class, FeatureConfiguration.class);
    /**
     * Entries are turned into JSON by Gson reflection over their fields, using these adapters for
     * holders, tags, holder sets, features, block states and entity types, whereas Forge encodes
     * each entry with its registry's codec.
     */
    private static final Gson GSON = new GsonBuilder()
            .registerTypeHierarchyAdapter(Holder.class, (JsonSerializer<Holder<?>>) (h, t, c) -> new JsonPrimitive(((Holder.Reference<?>) h).m_205785_().m_135782_().toString()))
            .registerTypeHierarchyAdapter(TagKey.class, (JsonSerializer<TagKey<?>>) (tag, t, c) -> new JsonPrimitive("#" + tag.location))
            .registerTypeHierarchyAdapter(HolderSet.class, (JsonSerializer<HolderSet<?>>) (set, t, c) -> set instanceof HolderSet.Named<?> named ? c.serialize(named.key()) : c.serialize(((HolderSet.Direct<?>) set).contents()))
            .registerTypeHierarchyAdapter(Feature.class, (JsonSerializer<Feature<?>>) (f, t, c) -> new JsonPrimitive(f.id.toString()))
            .registerTypeHierarchyAdapter(BlockState.class, (JsonSerializer<BlockState>) (s, t, c) -> new JsonPrimitive(ForgeRegistries.BLOCKS.getKey(s.m_60734_()).toString()))
            .registerTypeHierarchyAdapter(EntityType.class, (JsonSerializer<EntityType<?>>) (e, t, c) -> new JsonPrimitive(ForgeRegistries.ENTITY_TYPES.getKey(e).toString()))
            .registerTypeAdapterFactory(new TypeAdapterFactory() { // values of these kinds say their class as "type"
                @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> token) {
                    if (TYPED.stream().noneMatch(c -> c.isAssignableFrom(token.getRawType()))) return null;
                    TypeAdapter<T> delegate = gson.getDelegateAdapter(this, token);
                    return new TypeAdapter<>() {
                        @Override public void write(JsonWriter out, T value) throws IOException {
                            JsonObject json = new JsonObject();
                            // The "type" written here is the value's Java simple class name,
                            // whereas the game's dispatch codecs write the registered type id.
                            json.addProperty("type", value.getClass().getSimpleName());
                            delegate.toJsonTree(value).getAsJsonObject().entrySet().forEach(e -> json.add(e.getKey(), e.getValue()));
                            gson.toJson(json, out);
                        }
                        @Override public T read(JsonReader in) { throw new UnsupportedOperationException(); }
                    };
                }
            })
            .create();

    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final RegistrySetBuilder builder;
    private final Set<String> modIds;

    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, RegistrySetBuilder builder, Set<String> modIds) {
        this.output = output;
        this.lookupProvider = lookupProvider;
        this.builder = builder;
        this.modIds = modIds;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void run() {
        Map<ResourceKey<?>, Object> registered = new LinkedHashMap<>();
        List<ResourceKey<?>> lookedUp = new ArrayList<>();
        builder.entries.forEach((registry, bootstrap) -> ((RegistrySetBuilder.RegistryBootstrap) bootstrap).run(new BootstapContext<Object>() {
            @Override public Holder.Reference<Object> m_255272_(ResourceKey<Object> key, Object value) {
                if (registered.put(key, value) != null) throw new IllegalStateException("Duplicate entry " + key);
                return new Holder.Reference<>(key);
            }
            @Override public <S> HolderGetter<S> m_255420_(ResourceKey<? extends Registry<? extends S>> lookup) {
                return new HolderGetter<>() {
                    @Override public Holder.Reference<S> m_255043_(ResourceKey<S> key) { lookedUp.add(key); return new Holder.Reference<>(key); }
                    @Override public HolderSet.Named<S> m_254956_(TagKey<S> tag) { return new HolderSet.Named<>(tag); }
                };
            }
        }));
        HolderLookup.Provider provider = lookupProvider.join();
        for (ResourceKey<?> key : lookedUp) {
            ResourceKey<? extends Registry<Object>> registry = ResourceKey.m_135788_(key.m_211136_());
            boolean known = registered.containsKey(key) || provider.m_254861_(registry).map(l -> l.m_214062_().anyMatch(r -> r.m_205785_().equals(key))).orElse(false);
            if (!known) throw new IllegalStateException("Unbound reference " + key);
        }
        registered.forEach((key, value) -> {
            if (modIds.contains(key.m_135782_().m_135827_()))
                output.write("data", key.m_211136_().m_135815_(), key.m_135782_(), GSON.toJsonTree(value));
        });
    }
}
