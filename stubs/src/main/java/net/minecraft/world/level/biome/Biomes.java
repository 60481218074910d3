// Part of the stand-in for Minecraft.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Biomes {
    // Stand-in: every vanilla biome key below, in order (the biomes a data run's lookup holds).
    public static final List<ResourceKey<Biome>> ALL = new ArrayList<>();

    public static final ResourceKey<Biome> f_48208_ = key("f_48208_");
    public static final ResourceKey<Biome> f_271432_ = key("f_271432_");
    public static final ResourceKey<Biome> f_48207_ = key("f_48207_");
    public static final ResourceKey<Biome> f_220595_ = key("f_220595_");
    public static final ResourceKey<Biome> f_186767_ = key("f_186767_");
    public static final ResourceKey<Biome> f_48205_ = key("f_48205_");
    public static final ResourceKey<Biome> f_186754_ = key("f_186754_");
    public static final ResourceKey<Biome> f_186763_ = key("f_186763_");
    public static final ResourceKey<Biome> f_48206_ = key("f_48206_");
    public static final ResourceKey<Biome> f_48202_ = key("f_48202_");
    public static final ResourceKey<Biome> f_48149_ = key("f_48149_");
    public static final ResourceKey<Biome> f_48176_ = key("f_48176_");

    /**
     * Unlike Minecraft, each key's path is the field's own name rather than the biome's id, and
     * each key is also appended to ALL.
     */
    private static ResourceKey<Biome> key(String name) {
        ResourceKey<Biome> key = ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("minecraft", name));
        ALL.add(key);
        return key;
    }
}
