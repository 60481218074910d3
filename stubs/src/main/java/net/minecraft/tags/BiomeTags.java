// Part of the stand-in for Minecraft.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

public class BiomeTags {
    public static final TagKey<Biome> f_215817_ = tag("f_215817_");
    public static final TagKey<Biome> f_207609_ = tag("f_207609_");
    public static final TagKey<Biome> f_207611_ = tag("f_207611_");

    /**
     * Each tag's path here is its field name, not the id the public class gives it.
     */
    private static TagKey<Biome> tag(String name) {
        return TagKey.m_203882_(Registries.f_256952_, new ResourceLocation("minecraft", name));
    }
}
