/*
 * Holds a fixed lookup table from an input item to the item it purifies into, filled once when the
 * class is first loaded. Callers use hasRecipe to ask whether an item is accepted and getResult
 * for its output. getResult is a plain HashMap lookup, so it gives null for any item that
 * hasRecipe rejects. Several inputs can lead to the same output, so the table cannot be read
 * backwards to find a single input.
 */
package net.OBTETEC.themoonscall.recipe.custom;

import java.util.HashMap;
import java.util.Map;

import net.OBTETEC.themoonscall.block.ModBlocks;
import net.OBTETEC.themoonscall.item.ModItems;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.WallBlock;

public class PurificationRecipes {
    /**
     * Keys are inputs and values are outputs. Putting a key twice keeps only the later value, so
     * each input has exactly one result.
     */
    private static final Map<Item, Item> TRANSFORMATIONS = new HashMap<>();

    static {
        // Basic transformations
        TRANSFORMATIONS.put(Items.f_42583_, Items.f_42454_);
        // The static block calls get() on mod registry objects, so this class must not be loaded
        // before those items and blocks are registered, or its initialization fails.
        TRANSFORMATIONS.put(ModItems.IMPURE_MOON_REMNANT.get(), ModItems.MOON_REMNANT.get());
        TRANSFORMATIONS.put(Items.f_42754_, Items.f_41999_);

        // Block variations
        TRANSFORMATIONS.put(Items.f_41905_, ModBlocks.MOONLIT_STONE.get().m_5456_());
        TRANSFORMATIONS.put(Items.f_42594_, ModBlocks.MOONLIT_COBBLESTONE.get().m_5456_());
        TRANSFORMATIONS.put(Items.f_42018_, ModBlocks.MOONLIT_STONE_BRICKS.get().m_5456_());
        TRANSFORMATIONS.put(Items.f_41922_, ModBlocks.MOONLIT_STONE_SLAB.get().m_5456_());
        TRANSFORMATIONS.put(Items.f_42021_, ModBlocks.MOONLIT_CHISELED_STONE_BRICKS.get().m_5456_());

        TRANSFORMATIONS.put(Items.f_42371_, ModBlocks.MOONLIT_STONE_STAIRS.get().m_5456_());
        TRANSFORMATIONS.put(Items.f_42083_, ModBlocks.MOONLIT_STONE_BUTTON.get().m_5456_());

        // Wall variations
        TRANSFORMATIONS.put(Items.f_42073_, ModBlocks.MOONLIT_STONE_BRICK_WALL.get().m_5456_());
        TRANSFORMATIONS.put(Items.f_42066_, ModBlocks.MOONLIT_COBBLESTONE_WALL.get().m_5456_());

        // Stair variations
        TRANSFORMATIONS.put(Items.f_42092_, ModBlocks.MOONLIT_STONE_BRICK_STAIRS.get().m_5456_());

        // Pressure Plates
        TRANSFORMATIONS.put(Items.f_41967_, ModBlocks.MOONLIT_STONE_PRESSURE_PLATE.get().m_5456_());

        // Slab variations
        TRANSFORMATIONS.put(Items.f_41929_, ModBlocks.MOONLIT_STONE_BRICK_SLAB.get().m_5456_());
        TRANSFORMATIONS.put(Items.f_41927_, ModBlocks.MOONLIT_COBBLESTONE_SLAB.get().m_5456_());

        // Additional stairs
        TRANSFORMATIONS.put(Items.f_41965_, ModBlocks.MOONLIT_COBBLESTONE_STAIRS.get().m_5456_());

        // Three variants each map back to a single base item
        TRANSFORMATIONS.put(Items.f_151001_, Items.f_151000_);
        TRANSFORMATIONS.put(Items.f_151002_, Items.f_151000_);
        TRANSFORMATIONS.put(Items.f_151003_, Items.f_151000_);

        TRANSFORMATIONS.put(Items.f_151005_, Items.f_151004_);
        TRANSFORMATIONS.put(Items.f_151006_, Items.f_151004_);
        TRANSFORMATIONS.put(Items.f_151007_, Items.f_151004_);

        TRANSFORMATIONS.put(Items.f_150970_, Items.f_151008_);
        TRANSFORMATIONS.put(Items.f_150971_, Items.f_151008_);
        TRANSFORMATIONS.put(Items.f_150972_, Items.f_151008_);

        TRANSFORMATIONS.put(Items.f_150974_, Items.f_150973_);
        TRANSFORMATIONS.put(Items.f_150975_, Items.f_150973_);
        TRANSFORMATIONS.put(Items.f_150976_, Items.f_150973_);
    }
    /**
     * True for exactly the keys put in the static block; an item with no entry, including null,
     * gives false.
     */
    public static boolean hasRecipe(Item input) {
        return TRANSFORMATIONS.containsKey(input);
    }

    /**
     * An unmapped input returns null, so check hasRecipe first or test the result before using it.
     */
    public static Item getResult(Item input) {
        return TRANSFORMATIONS.get(input);
    }
}
