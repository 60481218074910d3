/*
 * Builds the entity loot tables during data generation. The constructor gives the base
 * sub-provider its feature flag set. generate adds one table for each of the five celestial mobs,
 * each under themoonscall:entities/<mob>.
 */
package net.OBTETEC.themoonscall.datagen;

import net.minecraft.data.loot.EntityLootSubProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.level.storage.loot.LootTable;

/**
 * One table for each id the entities return from m_7582_. None of them drops anything yet, so
 * every table is empty.
 */
public class ModEntityLootTableProvider extends EntityLootSubProvider {
    public ModEntityLootTableProvider() {
        super(FeatureFlags.f_244280_.m_247355_());
    }

    @Override
    public void generate() {
        // A bare builder with no pools makes a table that yields nothing. A mob's drops would go
        // in as pools on its builder here, and the id must stay the one the entity reports.
        add(ResourceLocation.fromNamespaceAndPath("themoonscall", "entities/celestial_ember"), new LootTable.Builder());
        add(ResourceLocation.fromNamespaceAndPath("themoonscall", "entities/celestial_messenger"), new LootTable.Builder());
        add(ResourceLocation.fromNamespaceAndPath("themoonscall", "entities/celestial_envoy"), new LootTable.Builder());
        add(ResourceLocation.fromNamespaceAndPath("themoonscall", "entities/celestial_harbinger"), new LootTable.Builder());
        add(ResourceLocation.fromNamespaceAndPath("themoonscall", "entities/celestial_herald"), new LootTable.Builder());
    }
}
