/*
 * Turns the configured ore features into placed features by attaching count, spread, height and
 * biome steps. ModBiomeModifiers adds each placed key here to biomes, and each one wraps the
 * configured feature of the matching key from ModConfiguredFeatures.
 */
package net.OBTETEC.themoonscall.worldgen;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class ModPlacedFeatures {

    /**
     * Both this bootstrap and ModBiomeModifiers use this constant, so they always agree on the
     * registry name.
     */
    public static final ResourceKey<PlacedFeature> MOON_REMNANT_ORE_PLACED_KEY =
            ResourceKey.m_135785_(Registries.f_256988_,
                    ResourceLocation.fromNamespaceAndPath("themoonscall", "moon_remnant_ore_placed"));

    public static final ResourceKey<PlacedFeature> SILVER_ORE_PLACED_KEY =
            ResourceKey.m_135785_(Registries.f_256988_,
                    ResourceLocation.fromNamespaceAndPath("themoonscall", "silver_ore_placed"));


    public static void bootstrap(BootstapContext<PlacedFeature> context) {
        // Resolves configured features by the keys defined in ModConfiguredFeatures.
        var configuredFeatures = context.m_255420_(Registries.f_256911_);
        // Placement steps run in list order: the count repeats the attempt, each attempt is spread
        // across the chunk and gets a height between -20 and 60, then the biome filter drops
        // attempts in biomes without this feature.
        context.m_255272_(MOON_REMNANT_ORE_PLACED_KEY,
                new PlacedFeature(configuredFeatures.m_255043_(ModConfiguredFeatures.MOON_REMNANT_ORE_KEY),
                        List.of(
                                CountPlacement.m_191628_(4), // veins per chunk
                                InSquarePlacement.m_191715_(),
                                HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(-20), VerticalAnchor.m_158922_(60)),
                                BiomeFilter.m_191561_()
                        )
                )
        );
        // Silver tries six veins per chunk against four for moon remnant, and reaches down to -50
        // rather than -20. It builds its height range with a different factory call than moon
        // remnant does.
        context.m_255272_(SILVER_ORE_PLACED_KEY,
                new PlacedFeature(configuredFeatures.m_255043_(ModConfiguredFeatures.SILVER_ORE_KEY),
                        List.of(
                                CountPlacement.m_191628_(6), // veins per chunk
                                InSquarePlacement.m_191715_(),
                                HeightRangePlacement.m_191692_(VerticalAnchor.m_158922_(-50), VerticalAnchor.m_158922_(60)),
                                BiomeFilter.m_191561_()
                        )
                )
        );
    }
}
