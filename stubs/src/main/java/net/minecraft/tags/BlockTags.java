// Part of the stand-in for Minecraft.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Tag ids here repeat each field's name under minecraft, unlike the game's own tag paths.
 */
public class BlockTags {
    public static final TagKey<Block> f_144282_ = tag("f_144282_"); // MINEABLE_WITH_PICKAXE
    public static final TagKey<Block> f_144284_ = tag("f_144284_");
    public static final TagKey<Block> f_144285_ = tag("f_144285_");
    public static final TagKey<Block> f_144286_ = tag("f_144286_");
    public static final TagKey<Block> f_13032_ = tag("f_13032_"); // WALLS
    public static final TagKey<Block> f_13035_ = tag("f_13035_"); // LEAVES
    public static final TagKey<Block> f_144266_ = tag("f_144266_"); // STONE_ORE_REPLACEABLES
    public static final TagKey<Block> f_144267_ = tag("f_144267_"); // DEEPSLATE_ORE_REPLACEABLES

    private static TagKey<Block> tag(String name) {
        return TagKey.m_203882_(ForgeRegistries.BLOCKS.getRegistryKey(), new ResourceLocation("minecraft", name));
    }
}
