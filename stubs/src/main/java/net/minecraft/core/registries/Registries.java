// Part of the stand-in for Minecraft.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class Registries {
    public static final ResourceKey<Registry<Biome>> f_256952_ = key("f_256952_"); // BIOME
    public static final ResourceKey<Registry<ConfiguredFeature<?, ?>>> f_256911_ = key("f_256911_"); // CONFIGURED_FEATURE
    public static final ResourceKey<Registry<PlacedFeature>> f_256988_ = key("f_256988_"); // PLACED_FEATURE
    public static final ResourceKey<Registry<CreativeModeTab>> f_279569_ = key("f_279569_"); // CREATIVE_MODE_TAB

    private static <T> ResourceKey<Registry<T>> key(String name) {
        // Named after the field, not Minecraft's registry ids such as worldgen/biome.
        return ResourceKey.m_135788_(new ResourceLocation("minecraft", name));
    }
}
