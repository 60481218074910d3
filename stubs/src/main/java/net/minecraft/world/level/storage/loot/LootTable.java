// Part of the stand-in for Minecraft.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class LootTable {
    // A table under construction; its JSON is what data runs write.
    public static class Builder {
        public final JsonArray pools = new JsonArray();

        public JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.add("pools", pools);
            return json;
        }
    }
}
