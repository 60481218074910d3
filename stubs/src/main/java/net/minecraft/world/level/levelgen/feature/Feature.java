// Part of the stand-in for Minecraft.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;

public class Feature<FC extends FeatureConfiguration> {
    public static final Feature<OreConfiguration> f_65731_ = new Feature<>(new ResourceLocation("minecraft", "f_65731_")); // ORE

    public final ResourceLocation id;

    /**
     * This holds only an id, with no codec or placing logic.
     */
    public Feature(ResourceLocation id) { this.id = id; }
}
