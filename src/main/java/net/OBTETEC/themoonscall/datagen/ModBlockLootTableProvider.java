/*
 * Defines the block loot tables, and DataGenerators plugs this sub-provider into its
 * LootTableProvider. m_245660_ assigns a table to each listed block: ores go through
 * createMultipleOreDrops, moonlit stone gets a lambda built from the base helpers, and the rest
 * use the single-argument m_245724_ call. getKnownBlocks reports the blocks registered in
 * ModBlocks.BLOCKS as the set this provider covers.
 */
package net.OBTETEC.themoonscall.datagen;

import java.util.Set;

import net.OBTETEC.themoonscall.block.ModBlocks;
import net.OBTETEC.themoonscall.item.ModItems;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockLootTableProvider extends BlockLootSubProvider {
    public ModBlockLootTableProvider() {
        super(Set.of(), FeatureFlags.f_244280_.m_247355_());
    }

    @Override
    protected void m_245660_() {
        // Moon remnant ores pass bounds 1 and 1, so the base count of IMPURE_MOON_REMNANT is one
        // before the bonus step in createMultipleOreDrops.
        m_246481_(ModBlocks.MOON_REMNANT_ORE.get(), block -> createMultipleOreDrops(ModBlocks.MOON_REMNANT_ORE.get(), ModItems.IMPURE_MOON_REMNANT.get(), 1, 1));
        m_246481_(ModBlocks.DEEPSLATE_MOON_REMNANT_ORE.get(), block -> createMultipleOreDrops(ModBlocks.DEEPSLATE_MOON_REMNANT_ORE.get(), ModItems.IMPURE_MOON_REMNANT.get(), 1, 1));
        // Silver ores pass 1 and 2, so UniformGenerator draws a base count of RAW_SILVER between 1
        // and 2, which the bonus step then adjusts.
        m_246481_(ModBlocks.SILVER_ORE.get(), block -> createMultipleOreDrops(ModBlocks.SILVER_ORE.get(), ModItems.RAW_SILVER.get(), 1, 2));
        m_246481_(ModBlocks.DEEPSLATE_SILVER_ORE.get(), block -> createMultipleOreDrops(ModBlocks.DEEPSLATE_SILVER_ORE.get(), ModItems.RAW_SILVER.get(), 1, 2));

        m_245724_(ModBlocks.LUNAR_ESSENCE_BLOCK.get());

        m_245724_(ModBlocks.PURIFICATION_BOWL.get());
        m_245724_(ModBlocks.PEDESTAL.get());
        m_245724_(ModBlocks.NOCTURNE_ANCHOR.get());

        // The stone drops itself with silk touch and moonlit cobblestone otherwise. The slabs below
        // pass themselves.
        m_246481_(ModBlocks.MOONLIT_STONE.get(), block -> m_247502_(block, m_246108_(block, LootItem.m_79579_(ModBlocks.MOONLIT_COBBLESTONE.get()))));
        m_246481_(ModBlocks.MOONLIT_STONE_SLAB.get(), block -> this.m_247033_(ModBlocks.MOONLIT_STONE_SLAB.get()));
        m_246481_(ModBlocks.MOONLIT_STONE_BRICK_SLAB.get(), block -> this.m_247033_(ModBlocks.MOONLIT_STONE_BRICK_SLAB.get()));
        m_246481_(ModBlocks.MOONLIT_COBBLESTONE_SLAB.get(), block -> this.m_247033_(ModBlocks.MOONLIT_COBBLESTONE_SLAB.get()));

        m_245724_(ModBlocks.MOONLIT_STONE_BRICKS.get());
        m_245724_(ModBlocks.MOONLIT_CHISELED_STONE_BRICKS.get());
        m_245724_(ModBlocks.MOONLIT_COBBLESTONE.get());

        m_245724_(ModBlocks.MOONLIT_STONE_BUTTON.get());
        m_245724_(ModBlocks.MOONLIT_STONE_PRESSURE_PLATE.get());
        m_245724_(ModBlocks.MOONLIT_STONE_STAIRS.get());
        m_245724_(ModBlocks.MOONLIT_COBBLESTONE_WALL.get());
        m_245724_(ModBlocks.MOONLIT_STONE_BRICK_WALL.get());
        m_245724_(ModBlocks.MOONLIT_STONE_BRICK_STAIRS.get());
        m_245724_(ModBlocks.MOONLIT_COBBLESTONE_STAIRS.get());

        m_245724_(ModBlocks.SILVER_BLOCK.get());

    }

    /**
     * Builds an ore table by wrapping the counted item entry with pBlock, first in m_246108_ and
     * then in m_247502_. The item's functions run in the order they are added:
     * SetItemCountFunction first sets a count from UniformGenerator(minDrops, maxDrops), and
     * ApplyBonusCount with Enchantments.f_44987_ then works on that count. Swapping the two would
     * let the fixed count overwrite the bonus.
     */
    protected LootTable.Builder createMultipleOreDrops(Block pBlock, Item item, float minDrops, float maxDrops) {
        return m_247502_(pBlock, m_246108_(pBlock, (LootItem.m_79579_(item))
                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(minDrops, maxDrops)))
                .m_79078_(ApplyBonusCount.m_79915_(Enchantments.f_44987_))));
    }

    @Override
    protected Iterable<Block> getKnownBlocks() {
        // The bound method reference builds the stream once, when getKnownBlocks runs, and the
        // Iterable hands out that one stream's iterator, so each returned Iterable can be walked
        // only once. Each RegistryObject::get needs its block to be registered by the time this
        // runs.
        return ModBlocks.BLOCKS.getEntries().stream().map(RegistryObject::get)::iterator;
    }
}
