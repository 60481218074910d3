// Part of the stand-in for Minecraft.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

public class LootPoolEntryContainer {
    // A pool entry under construction, kept as the JSON it will be written as.
    public static class Builder {
        public final JsonObject json = new JsonObject();
        public final JsonArray functions = new JsonArray();

        public Builder(String type) { json.addProperty("type", type); }

        public Builder m_79078_(LootItemFunction.Builder function) { functions.add(function.json); return this; } // apply

        public JsonObject toJson() {
            JsonObject out = json.deepCopy();
            if (!functions.isEmpty()) out.add("functions", functions.deepCopy());
            return out;
        }
    }
}
