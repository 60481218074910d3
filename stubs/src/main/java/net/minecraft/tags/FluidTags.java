// Part of the stand-in for Minecraft.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.registries.ForgeRegistries;

public class FluidTags {
    /**
     * Its id is the field name, not water.
     */
    public static final TagKey<Fluid> f_13131_ = TagKey.m_203882_(ForgeRegistries.FLUIDS.getRegistryKey(), new ResourceLocation("minecraft", "f_13131_")); // WATER
}
