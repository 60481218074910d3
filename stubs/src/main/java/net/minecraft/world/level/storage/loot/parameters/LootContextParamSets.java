// Part of the stand-in for Minecraft.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParamSets {
    public static final LootContextParamSet f_81421_ = new LootContextParamSet("minecraft:f_81421_"); // BLOCK
    public static final LootContextParamSet f_81415_ = new LootContextParamSet("minecraft:f_81415_"); // ENTITY
}
