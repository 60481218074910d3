// Part of the stand-in for Minecraft.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

public class SetItemCountFunction {
    // setCount
    public static LootItemFunction.Builder m_165412_(UniformGenerator count) {
        // Minecraft writes the function id as minecraft:set_count instead.
        LootItemFunction.Builder function = new LootItemFunction.Builder("SetItemCountFunction");
        function.json.add("count", count.toJson());
        return function;
    }
}
