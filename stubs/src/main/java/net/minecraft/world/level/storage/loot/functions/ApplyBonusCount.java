// Part of the stand-in for Minecraft.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.world.item.enchantment.Enchantment;

public class ApplyBonusCount {
    // addOreBonusCount: the count grows with the tool's level of the enchantment
    public static LootItemFunction.Builder m_79915_(Enchantment enchantment) {
        LootItemFunction.Builder function = new LootItemFunction.Builder("ApplyBonusCount");
        function.json.addProperty("enchantment", enchantment.id.toString());
        function.json.addProperty("formula", "ore_drops");
        return function;
    }
}
