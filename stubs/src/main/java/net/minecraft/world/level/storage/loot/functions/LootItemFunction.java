// Part of the stand-in for Minecraft.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;

public interface LootItemFunction {
    /**
     * A class holding the function's JSON here; in Minecraft, Builder is an interface whose
     * build() makes the function.
     */
    class Builder {
        public final JsonObject json = new JsonObject();

        public Builder(String function) { json.addProperty("function", function); }
    }
}
