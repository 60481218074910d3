/*
 * Builds the biome modifiers that add the two ores and the five celestial mob spawns to world
 * generation. Each modifier is stored under a key made by registerKey. bootstrap looks up placed
 * features and biomes from the same context, so ModPlacedFeatures must have registered the ore
 * keys for the ore entries to resolve.
 */
package net.OBTETEC.themoonscall.worldgen;

import java.util.List;

import net.OBTETEC.themoonscall.entity.ModEntities;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ForgeBiomeModifiers;
import net.minecraftforge.registries.ForgeRegistries;

public class ModBiomeModifiers {

    /**
     * The static keys are built when the class loads, so bootstrap and every other reader share
     * the same identifiers.
     */
    public static final ResourceKey<BiomeModifier> ADD_MOON_REMNANT_ORE = registerKey("add_moon_remnant_ore");
    public static final ResourceKey<BiomeModifier> ADD_SILVER_ORE = registerKey("add_silver_ore");
    public static final ResourceKey<BiomeModifier> SPAWN_CELESTIALENVOY = registerKey("spawn_celestialenvoy");
    public static final ResourceKey<BiomeModifier> SPAWN_CELESTIALMESSENGER = registerKey("spawn_celestialmessenger");
    public static final ResourceKey<BiomeModifier> SPAWN_CELESTIALHERALD = registerKey("spawn_celestialherald");
    public static final ResourceKey<BiomeModifier> SPAWN_CELESTIALEMBER = registerKey("spawn_celestialember");
    public static final ResourceKey<BiomeModifier> SPAWN_CELESTIALHARBINGER = registerKey("spawn_celestialharbinger");

    /**
     * Registers one modifier for each of the seven keys above.
     */
    public static void bootstrap(BootstapContext<BiomeModifier> context) {
        // These are lookups into the placed-feature and biome registries. The ore entries below
        // take their holders by the keys that ModPlacedFeatures defines.
        var placedFeatures = context.m_255420_(Registries.f_256988_);
        var biomes = context.m_255420_(Registries.f_256952_);

        // Ore Generations
        context.m_255272_(ADD_MOON_REMNANT_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_215817_),
                HolderSet.m_205809_(placedFeatures.m_255043_(ModPlacedFeatures.MOON_REMNANT_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        // Uses the same biome tag and decoration step as the moon remnant ore, so both ores
        // generate in the same biomes and differ only in their placed feature.
        context.m_255272_(ADD_SILVER_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_215817_),
                HolderSet.m_205809_(placedFeatures.m_255043_(ModPlacedFeatures.SILVER_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        // Entity spawns
        context.m_255272_(SPAWN_CELESTIALENVOY, new ForgeBiomeModifiers.AddSpawnsBiomeModifier(
                HolderSet.m_205809_(biomes.m_255043_(Biomes.f_48208_)),
                List.of(new MobSpawnSettings.SpawnerData(
                        ModEntities.CELESTIALENVOY.get(), 10, 1, 3))));

        // Each SpawnerData gives a weight, then a minimum and maximum group size. Messengers enter
        // the spawn pool with weight 40 in groups of one or two, while envoys have weight 10 in
        // groups of one to three.
        context.m_255272_(SPAWN_CELESTIALMESSENGER, new ForgeBiomeModifiers.AddSpawnsBiomeModifier(
                biomes.m_254956_(BiomeTags.f_207611_),
                List.of(new MobSpawnSettings.SpawnerData(
                        ModEntities.CELESTIALMESSENGER.get(), 40, 1, 2))));

        // Uses a different biome tag from the messenger, but the same weight and group range.
        context.m_255272_(SPAWN_CELESTIALHERALD, new ForgeBiomeModifiers.AddSpawnsBiomeModifier(
                biomes.m_254956_(BiomeTags.f_207609_),
                List.of(new MobSpawnSettings.SpawnerData(
                        ModEntities.CELESTIALHERALD.get(), 40, 1, 2))));

        // Celestial Ember only spawns in the listed biomes
        context.m_255272_(SPAWN_CELESTIALEMBER, new ForgeBiomeModifiers.AddSpawnsBiomeModifier(
                HolderSet.m_205809_(
                        biomes.m_255043_(Biomes.f_271432_),
                        biomes.m_255043_(Biomes.f_48207_),
                        biomes.m_255043_(Biomes.f_220595_),
                        biomes.m_255043_(Biomes.f_186767_),
                        biomes.m_255043_(Biomes.f_48205_),
                        biomes.m_255043_(Biomes.f_186754_),
                        biomes.m_255043_(Biomes.f_186763_),
                        biomes.m_255043_(Biomes.f_48206_),
                        biomes.m_255043_(Biomes.f_48202_),
                        biomes.m_255043_(Biomes.f_48149_),
                        biomes.m_255043_(Biomes.f_48176_)
                ),
                List.of(new MobSpawnSettings.SpawnerData(
                        ModEntities.CELESTIALEMBER.get(), 5, 1, 3))));

        // Shares the messenger's biome tag, so both compete in the same spawn pools. At 40 against
        // 15, a messenger is picked about 2.7 times as often when only these two are counted.
        context.m_255272_(SPAWN_CELESTIALHARBINGER, new ForgeBiomeModifiers.AddSpawnsBiomeModifier(
                biomes.m_254956_(BiomeTags.f_207611_),
                List.of(new MobSpawnSettings.SpawnerData(
                        ModEntities.CELESTIALHARBINGER.get(), 15, 1, 2))));

    }

    /**
     * Places every key under the themoonscall namespace in the biome modifier registry, so two
     * calls with the same name give equal keys.
     */
    private static ResourceKey<BiomeModifier> registerKey(String name) {
        return ResourceKey.m_135785_(ForgeRegistries.Keys.BIOME_MODIFIERS,
                ResourceLocation.fromNamespaceAndPath("themoonscall", name));
    }
}
