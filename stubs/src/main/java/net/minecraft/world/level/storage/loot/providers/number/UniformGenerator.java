// Part of the stand-in for Minecraft.
package net.minecraft.world.level.storage.loot.providers.number;

import com.google.gson.JsonObject;

public record UniformGenerator(float min, float max) {
    public static UniformGenerator m_165780_(float min, float max) { return new UniformGenerator(min, max); } // between

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        // Minecraft writes this type as minecraft:uniform instead.
        json.addProperty("type", "UniformGenerator");
        json.addProperty("min", min);
        json.addProperty("max", max);
        return json;
    }
}
