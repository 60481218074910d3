/*
 * Builds every recipe the mod generates and passes each one to the output consumer as soon as it
 * is built. It covers shaped crafting recipes, smelting and blasting pairs, the stair, slab,
 * button, pressure plate and wall families for the moonlit stones, and two ritual recipes written
 * through NocturneRitualBuilder. The local stairBuilder helper supplies the staircase grid, and
 * the caller adds the rest.
 */
package net.OBTETEC.themoonscall.datagen;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import net.OBTETEC.themoonscall.block.ModBlocks;
import net.OBTETEC.themoonscall.item.ModItems;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.SimpleCookingRecipeBuilder;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.crafting.conditions.IConditionBuilder;

public class ModRecipeProvider extends RecipeProvider implements IConditionBuilder {
    public ModRecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        super(output);
    }

    /**
     * Shaped recipes here are saved without an explicit id, while the cooking recipes pass their
     * own ids, because several cooking recipes give the same silver ingot and would otherwise
     * clash. Each cooking id names both its input and its method to keep it unique.
     */
    @Override
    protected void m_245200_(Consumer<FinishedRecipe> output) {
        // The three single-character rows stack A over B over C in one column; the unlock
        // condition watches for the impure moon remnant.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.DECORATIONS, ModBlocks.PURIFICATION_BOWL.get())
                .m_126130_("A")
                .m_126130_("B")
                .m_126130_("C")
                .m_126127_('A', Items.f_42399_)
                .m_126127_('B', Items.f_41905_)
                .m_126127_('C', Items.f_41923_)
                .m_126132_(m_176602_(ModItems.IMPURE_MOON_REMNANT.get()), m_125977_(ModItems.IMPURE_MOON_REMNANT.get()))
                .m_176498_(output);

        // C sits in the top-right cell and B and A run down the middle column beneath it, so the
        // layout is not symmetric.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, ModItems.MORTAR_AND_PESTLE.get())
                .m_126130_("  C")
                .m_126130_(" B ")
                .m_126130_(" A ")
                .m_126127_('A', Items.f_42399_)
                .m_126127_('B', Items.f_41905_)
                .m_126127_('C', Items.f_42398_)
                .m_126132_(m_176602_(ModItems.MOON_REMNANT.get()), m_125977_(ModItems.MOON_REMNANT.get()))
                .m_176498_(output);

        // Only four cells are filled: a 2x2 square of moonlit stone under a blank top row, with
        // the right column empty.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.BUILDING_BLOCKS, ModBlocks.MOONLIT_STONE_BRICKS.get())
                .m_126130_("   ")
                .m_126130_("AA ")
                .m_126130_("AA ")
                .m_126127_('A', ModBlocks.MOONLIT_STONE.get())
                .m_126132_(m_176602_(ModBlocks.MOONLIT_STONE.get()), m_125977_(ModBlocks.MOONLIT_STONE.get()))
                .m_176498_(output);

        // Two moonlit stone brick slabs side by side on the bottom row make one chiseled block.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.BUILDING_BLOCKS, ModBlocks.MOONLIT_CHISELED_STONE_BRICKS.get())
                .m_126130_("   ")
                .m_126130_("   ")
                .m_126130_("AA ")
                .m_126127_('A', ModBlocks.MOONLIT_STONE_BRICK_SLAB.get())
                .m_126132_(m_176602_(ModBlocks.MOONLIT_STONE_BRICKS.get()), m_125977_(ModBlocks.MOONLIT_STONE_BRICK_SLAB.get()))
                .m_176498_(output);

        // Nine silver ingots fill the whole 3x3 grid to make one silver block.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, ModBlocks.SILVER_BLOCK.get())
                .m_126130_("AAA")
                .m_126130_("AAA")
                .m_126130_("AAA")
                .m_126127_('A', ModItems.SILVER_INGOT.get())
                .m_126132_(m_176602_(ModItems.SILVER_INGOT.get()), m_125977_(ModItems.SILVER_INGOT.get()))
                .m_176498_(output);

        // A top row of three C, an ingot in the centre, and an A flanked by two C on the bottom
        // row; seven cells in all.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, ModBlocks.PEDESTAL.get())
                .m_126130_("CCC")
                .m_126130_(" B ")
                .m_126130_("CAC")
                .m_126127_('A', Items.f_41905_)
                .m_126127_('B', ModItems.SILVER_INGOT.get())
                .m_126127_('C', Items.f_41922_)
                .m_126132_(m_176602_(ModItems.SILVER_INGOT.get()), m_125977_(ModItems.SILVER_INGOT.get()))
                .m_176498_(output);
    
        // A full bottom row plus the middle of the top row use moonlit stone (four blocks), with C
        // in both top corners and an ingot in the centre.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, ModBlocks.NOCTURNE_ANCHOR.get())
                .m_126130_("CAC")
                .m_126130_(" B ")
                .m_126130_("AAA")
                .m_126127_('A', ModBlocks.MOONLIT_STONE.get())
                .m_126127_('B', ModItems.SILVER_INGOT.get())
                .m_126127_('C', Items.f_42026_)
                .m_126132_(m_176602_(ModItems.SILVER_INGOT.get()), m_125977_(ModItems.SILVER_INGOT.get()))
                .m_176498_(output);

        // Moon dust fills the top and bottom rows (six dust), with one moon remnant in the centre
        // between two C.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, ModItems.RITE_CATALYST.get())
                .m_126130_("BBB")
                .m_126130_("CAC")
                .m_126130_("BBB")
                .m_126127_('A', ModItems.MOON_REMNANT.get())
                .m_126127_('B', ModItems.MOON_DUST.get())
                .m_126127_('C', Items.f_42692_)
                .m_126132_(m_176602_(ModItems.MOON_DUST.get()), m_125977_(ModItems.MOON_REMNANT.get()))
                .m_176498_(output);

        // The catalyst, the single pedestal input and the result are all the same item, with a
        // lunar cost of 10. save prefixes the id with the mod namespace, so this becomes
        // themoonscall:nocturne_test.
        NocturneRitualBuilder.ritual(Ingredient.m_43929_(Items.f_42329_), List.of(Ingredient.m_43929_(Items.f_42329_)), Items.f_42329_, 10)
                .save(output, "nocturne_test");

        // Repeated ingredients are listed once per pedestal slot: two moon dust, three and two of
        // two block types, and two more single items make nine entries. The ritual yields the
        // eternal monolith for a lunar cost of 50.
        NocturneRitualBuilder.ritual(Ingredient.m_43929_(ModItems.RITE_CATALYST.get()),
                List.of(
        Ingredient.m_43929_(ModItems.MOON_DUST.get()),
        Ingredient.m_43929_(ModItems.MOON_DUST.get()),
        Ingredient.m_43929_(Blocks.f_50069_),
        Ingredient.m_43929_(Blocks.f_50069_),
        Ingredient.m_43929_(Blocks.f_50069_),
        Ingredient.m_43929_(Blocks.f_50723_),
        Ingredient.m_43929_(Blocks.f_50723_),
        Ingredient.m_43929_(Items.f_42747_),
        Ingredient.m_43929_(Items.f_42469_)),
        ModItems.ETERNAL_MONOLITH.get(),
        50
        ).save(output, "nocturne_eternal_monolith");

        // The id marks this as the smelting variant: 0.1 experience and a cook time of 200, twice
        // the 100 of the blasting recipe that follows.
        SimpleCookingRecipeBuilder.m_246179_(Ingredient.m_43929_(ModBlocks.MOONLIT_COBBLESTONE.get()), RecipeCategory.BUILDING_BLOCKS, ModBlocks.MOONLIT_STONE.get(), 0.1f, 200)
                .m_126132_("has_moonlit_cobblestone", m_125977_(ModBlocks.MOONLIT_COBBLESTONE.get()))
                .m_176500_(output, "themoonscall:moonlit_cobblestone_smelting");

        SimpleCookingRecipeBuilder.m_245681_(Ingredient.m_43929_(ModBlocks.MOONLIT_COBBLESTONE.get()), RecipeCategory.BUILDING_BLOCKS, ModBlocks.MOONLIT_STONE.get(), 0.1f, 100)
                .m_126132_("has_moonlit_cobblestone", m_125977_(ModBlocks.MOONLIT_COBBLESTONE.get()))
                .m_176500_(output, "themoonscall:moonlit_cobblestone_blasting");

        // Raw silver gives one silver ingot at 0.2 experience, the same reward in both the
        // smelting and blasting variants.
        SimpleCookingRecipeBuilder.m_246179_(Ingredient.m_43929_(ModItems.RAW_SILVER.get()), RecipeCategory.MISC, ModItems.SILVER_INGOT.get(), 0.2f, 200)
                .m_126132_("has_raw_silver", m_125977_(ModItems.RAW_SILVER.get()))
                .m_176500_(output, "themoonscall:raw_silver_smelting");

        SimpleCookingRecipeBuilder.m_245681_(Ingredient.m_43929_(ModItems.RAW_SILVER.get()), RecipeCategory.MISC, ModItems.SILVER_INGOT.get(), 0.2f, 100)
                .m_126132_("has_raw_silver", m_125977_(ModItems.RAW_SILVER.get()))
                .m_176500_(output, "themoonscall:raw_silver_blasting");

        // The ore blocks also cook straight into ingots, using the same timings and experience as
        // raw silver.
        SimpleCookingRecipeBuilder.m_246179_(Ingredient.m_43929_(ModBlocks.SILVER_ORE.get()), RecipeCategory.MISC, ModItems.SILVER_INGOT.get(), 0.2f, 200)
                .m_126132_("has_silver_ore", m_125977_(ModBlocks.SILVER_ORE.get()))
                .m_176500_(output, "themoonscall:silver_ore_smelting");

        SimpleCookingRecipeBuilder.m_245681_(Ingredient.m_43929_(ModBlocks.SILVER_ORE.get()), RecipeCategory.MISC, ModItems.SILVER_INGOT.get(), 0.2f, 100)
                .m_126132_("has_silver_ore", m_125977_(ModBlocks.SILVER_ORE.get()))
                .m_176500_(output, "themoonscall:silver_ore_blasting");

        // The deepslate ore gets its own pair of ids so that they don't clash with the plain ore
        // recipes that have the same result.
        SimpleCookingRecipeBuilder.m_246179_(Ingredient.m_43929_(ModBlocks.DEEPSLATE_SILVER_ORE.get()), RecipeCategory.MISC, ModItems.SILVER_INGOT.get(), 0.2f, 200)
                .m_126132_("has_deepslate_silver_ore", m_125977_(ModBlocks.DEEPSLATE_SILVER_ORE.get()))
                .m_176500_(output, "themoonscall:deepslate_silver_ore_smelting");

        SimpleCookingRecipeBuilder.m_245681_(Ingredient.m_43929_(ModBlocks.DEEPSLATE_SILVER_ORE.get()), RecipeCategory.MISC, ModItems.SILVER_INGOT.get(), 0.2f, 100)
                .m_126132_("has_deepslate_silver_ore", m_125977_(ModBlocks.DEEPSLATE_SILVER_ORE.get()))
                .m_176500_(output, "themoonscall:deepslate_silver_ore_blasting");

        // All three stair recipes and the button pass the same "moonlit_stone" string and reuse
        // the input block for the unlock condition.
        stairBuilder(ModBlocks.MOONLIT_STONE_STAIRS.get(), Ingredient.m_43929_(ModBlocks.MOONLIT_STONE.get()))
                .m_126145_("moonlit_stone")
                .m_126132_(m_176602_(ModBlocks.MOONLIT_STONE.get()), m_125977_(ModBlocks.MOONLIT_STONE.get()))
                .m_176498_(output);

        stairBuilder(ModBlocks.MOONLIT_STONE_BRICK_STAIRS.get(), Ingredient.m_43929_(ModBlocks.MOONLIT_STONE_BRICKS.get()))
                .m_126145_("moonlit_stone")
                .m_126132_(m_176602_(ModBlocks.MOONLIT_STONE_BRICKS.get()), m_125977_(ModBlocks.MOONLIT_STONE_BRICKS.get()))
                .m_176498_(output);

        stairBuilder(ModBlocks.MOONLIT_COBBLESTONE_STAIRS.get(), Ingredient.m_43929_(ModBlocks.MOONLIT_COBBLESTONE.get()))
                .m_126145_("moonlit_stone")
                .m_126132_(m_176602_(ModBlocks.MOONLIT_COBBLESTONE.get()), m_125977_(ModBlocks.MOONLIT_COBBLESTONE.get()))
                .m_176498_(output);

        // Each slab comes from its own base block. The arguments are the output, the category, the
        // slab, and then the material.
        m_246658_(output, RecipeCategory.BUILDING_BLOCKS, ModBlocks.MOONLIT_STONE_SLAB.get(), ModBlocks.MOONLIT_STONE.get());
        m_246658_(output, RecipeCategory.BUILDING_BLOCKS, ModBlocks.MOONLIT_STONE_BRICK_SLAB.get(), ModBlocks.MOONLIT_STONE_BRICKS.get());
        m_246658_(output, RecipeCategory.BUILDING_BLOCKS, ModBlocks.MOONLIT_COBBLESTONE_SLAB.get(), ModBlocks.MOONLIT_COBBLESTONE.get());

        // The button is built from a single moonlit stone ingredient and saved the same way as the
        // stairs.
        m_176658_(ModBlocks.MOONLIT_STONE_BUTTON.get(), Ingredient.m_43929_(ModBlocks.MOONLIT_STONE.get()))
                .m_126145_("moonlit_stone")
                .m_126132_(m_176602_(ModBlocks.MOONLIT_STONE.get()), m_125977_(ModBlocks.MOONLIT_STONE.get()))
                .m_176498_(output);

        m_176690_(output, ModBlocks.MOONLIT_STONE_PRESSURE_PLATE.get(), ModBlocks.MOONLIT_STONE.get());
        // Walls are generated for the cobblestone and the stone bricks only, which matches the two
        // walls given item models by the model provider.
        m_246382_(output, RecipeCategory.BUILDING_BLOCKS, ModBlocks.MOONLIT_COBBLESTONE_WALL.get(), ModBlocks.MOONLIT_COBBLESTONE.get());
        m_246382_(output, RecipeCategory.BUILDING_BLOCKS, ModBlocks.MOONLIT_STONE_BRICK_WALL.get(), ModBlocks.MOONLIT_STONE_BRICKS.get());
    }

    /**
     * This fills six cells in a left-aligned staircase (1, 2, then 3 per row) with the given
     * ingredient. It returns the builder without saving, so the caller must add an unlock
     * condition and pass it to the output.
     */
    protected static ShapedRecipeBuilder stairBuilder(ItemLike stair, Ingredient ingredient) {
        return ShapedRecipeBuilder.m_245327_(RecipeCategory.BUILDING_BLOCKS, stair)
                .m_126130_("A  ")
                .m_126130_("AA ")
                .m_126130_("AAA")
                .m_126124_('A', ingredient);
    }
}
