// Part of the stand-in for Minecraft.
package net.minecraft.data.recipes;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public abstract class RecipeProvider implements DataProvider {
    protected final PackOutput output;

    public RecipeProvider(PackOutput output) { this.output = output; }

    protected abstract void m_245200_(Consumer<FinishedRecipe> output); // buildRecipes

    // Writes data/<ns>/recipes/<path>.json (and the unlock advancement); one id used twice fails the run.
    @Override
    public void run() {
        Set<ResourceLocation> ids = new HashSet<>();
        m_245200_(recipe -> {
            if (!ids.add(recipe.m_6445_())) throw new IllegalStateException("Duplicate recipe " + recipe.m_6445_());
            JsonObject json = new JsonObject();
            recipe.m_7917_(json);
            output.write("data", "recipes", recipe.m_6445_(), json);
            JsonObject advancement = recipe.m_5860_();
            if (advancement != null) output.write("data", "advancements", recipe.m_6448_(), advancement);
        });
    }

    // getHasName
    protected static String m_176602_(ItemLike item) { return "has_" + RecipeBuilder.itemId(item).m_135815_(); }

    // has: an unlock criterion met once the item is in the inventory
    protected static JsonObject m_125977_(ItemLike item) {
        JsonObject criterion = new JsonObject();
        criterion.addProperty("trigger", "InventoryChanged");
        JsonArray items = new JsonArray();
        items.add(RecipeBuilder.itemId(item).toString());
        criterion.add("items", items);
        return criterion;
    }

    // slab: six slabs from a row of three
    protected static void m_246658_(Consumer<FinishedRecipe> output, RecipeCategory category, ItemLike slab, ItemLike material) {
        ShapedRecipeBuilder.shaped(category, slab, 6).m_126130_("###").m_126127_('#', material)
                .m_126132_(m_176602_(material), m_125977_(material)).m_176498_(output);
    }

    // wall: six walls from two rows of three
    protected static void m_246382_(Consumer<FinishedRecipe> output, RecipeCategory category, ItemLike wall, ItemLike material) {
        ShapedRecipeBuilder.shaped(category, wall, 6).m_126130_("###").m_126130_("###").m_126127_('#', material)
                .m_126132_(m_176602_(material), m_125977_(material)).m_176498_(output);
    }

    // pressurePlate: one plate from two side by side
    protected static void m_176690_(Consumer<FinishedRecipe> output, ItemLike plate, ItemLike material) {
        ShapedRecipeBuilder.m_245327_(RecipeCategory.BUILDING_BLOCKS, plate).m_126130_("##").m_126127_('#', material)
                .m_126132_(m_176602_(material), m_125977_(material)).m_176498_(output);
    }

    // buttonBuilder: one button from one ingredient; the caller adds the criterion and saves
    protected static RecipeBuilder m_176658_(ItemLike button, Ingredient material) {
        return ShapedRecipeBuilder.m_245327_(RecipeCategory.BUILDING_BLOCKS, button).m_126130_("#").m_126124_('#', material);
    }
}
