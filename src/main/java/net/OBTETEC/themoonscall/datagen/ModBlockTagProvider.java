/*
 * Generates block tag data for themoonscall by putting the mod's blocks into BlockTags tags.
 * DataGenerators adds this provider before the other tag providers and passes its m_274426_()
 * result into the ModItemTagProvider constructor. m_6577_ makes six m_206424_ calls over five
 * tags: four take block arrays through m_255179_, and two add one wall each through m_255245_.
 */
package net.OBTETEC.themoonscall.datagen;

import java.util.concurrent.CompletableFuture;

import net.OBTETEC.themoonscall.block.ModBlocks;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.BlockTagsProvider;
import net.minecraftforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

public class ModBlockTagProvider extends BlockTagsProvider {
    public ModBlockTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, "themoonscall", existingFileHelper);
    }

    /**
     * A block can sit in several tags. For example, MOON_REMNANT_ORE is in the pickaxe tag and
     * also in f_144284_.
     */
    @Override
    protected void m_6577_(HolderLookup.Provider pProvider) {
        // The BlockTags.MINEABLE_WITH_PICKAXE tag makes these blocks mineable with a pickaxe.

        this.m_206424_(BlockTags.f_144282_).m_255179_(new Block[]{
                ModBlocks.MOON_REMNANT_ORE.get(),
                ModBlocks.DEEPSLATE_MOON_REMNANT_ORE.get(),
                ModBlocks.SILVER_ORE.get(),
                ModBlocks.DEEPSLATE_SILVER_ORE.get(),
                ModBlocks.SILVER_BLOCK.get(),
                ModBlocks.MOONLIT_COBBLESTONE_SLAB.get(),
                ModBlocks.MOONLIT_COBBLESTONE_STAIRS.get(),
                ModBlocks.MOONLIT_STONE_BUTTON.get(),
                ModBlocks.MOONLIT_STONE_PRESSURE_PLATE.get(),
                ModBlocks.MOONLIT_COBBLESTONE_WALL.get(),
                ModBlocks.MOONLIT_STONE_SLAB.get(),
                ModBlocks.MOONLIT_STONE_STAIRS.get(),
                ModBlocks.MOONLIT_STONE_BRICK_WALL.get(),
                ModBlocks.MOONLIT_STONE_BRICK_STAIRS.get(),
                ModBlocks.MOONLIT_STONE_BRICK_SLAB.get(),
                ModBlocks.MOONLIT_STONE.get(),
                ModBlocks.MOONLIT_COBBLESTONE.get(),
                ModBlocks.MOONLIT_STONE_BRICKS.get(),
                ModBlocks.MOONLIT_CHISELED_STONE_BRICKS.get(),

                ModBlocks.PEDESTAL.get(),
                ModBlocks.PURIFICATION_BOWL.get(),
                ModBlocks.NOCTURNE_ANCHOR.get()
        });

        // The f_144284_, f_144285_ and f_144286_ lists split the 22 pickaxe blocks with no overlap
        // and no gaps: 2 moon remnant ores, 3 silver blocks and ores, and 17 moonlit and
        // functional blocks. A block added to the pickaxe list is not placed in any of them
        // automatically.
        this.m_206424_(BlockTags.f_144284_).m_255179_(new Block[]{
                ModBlocks.MOON_REMNANT_ORE.get(),
                ModBlocks.DEEPSLATE_MOON_REMNANT_ORE.get()
        });

        // This list repeats the pickaxe list without the five ore and silver blocks, so the two
        // lists must be edited together to keep that match.
        this.m_206424_(BlockTags.f_144286_).m_255179_(new Block[]{
                ModBlocks.MOONLIT_COBBLESTONE_SLAB.get(),
                ModBlocks.MOONLIT_COBBLESTONE_STAIRS.get(),
                ModBlocks.MOONLIT_STONE_BUTTON.get(),
                ModBlocks.MOONLIT_STONE_PRESSURE_PLATE.get(),
                ModBlocks.MOONLIT_COBBLESTONE_WALL.get(),
                ModBlocks.MOONLIT_STONE_SLAB.get(),
                ModBlocks.MOONLIT_STONE_STAIRS.get(),
                ModBlocks.MOONLIT_STONE_BRICK_WALL.get(),
                ModBlocks.MOONLIT_STONE_BRICK_STAIRS.get(),
                ModBlocks.MOONLIT_STONE_BRICK_SLAB.get(),
                ModBlocks.MOONLIT_STONE.get(),
                ModBlocks.MOONLIT_COBBLESTONE.get(),
                ModBlocks.MOONLIT_STONE_BRICKS.get(),
                ModBlocks.MOONLIT_CHISELED_STONE_BRICKS.get(),

                ModBlocks.PEDESTAL.get(),
                ModBlocks.PURIFICATION_BOWL.get(),
                ModBlocks.NOCTURNE_ANCHOR.get()
        });

        // Silver ores and the silver block go here rather than in f_144284_, so the two ore
        // families are kept in separate tags.
        this.m_206424_(BlockTags.f_144285_).m_255179_(new Block[]{
                ModBlocks.SILVER_ORE.get(),
                ModBlocks.DEEPSLATE_SILVER_ORE.get(),
                ModBlocks.SILVER_BLOCK.get()
        });

        // The two walls are added one per call with m_255245_, unlike the array form above. Each
        // wall also appears in the pickaxe and f_144286_ lists.
        this.m_206424_(BlockTags.f_13032_)
                .m_255245_(ModBlocks.MOONLIT_COBBLESTONE_WALL.get());
        this.m_206424_(BlockTags.f_13032_)
                .m_255245_(ModBlocks.MOONLIT_STONE_BRICK_WALL.get());
    }
}
