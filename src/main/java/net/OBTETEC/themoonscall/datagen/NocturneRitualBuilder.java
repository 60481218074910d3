/*
 * Collects the data for one ritual recipe and emits it as a finished recipe. ritual fixes the
 * inputs, and save wraps them in a Result under the "themoonscall" namespace and hands it to the
 * consumer. When serialized, Result writes the type, the catalyst, an ordered array of pedestal
 * ingredients, the result item and count, and the lunar cost, and it reports the mod's ritual
 * serializer.
 */
package net.OBTETEC.themoonscall.datagen;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.OBTETEC.themoonscall.recipe.ModRecipes;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;

public class NocturneRitualBuilder {
    private final Ingredient catalyst;
    /**
     * The list is kept as given, with its order and duplicates; one entry is written per pedestal
     * ingredient.
     */
    private final List<Ingredient> pedestalIngredients;
    private final ItemStack result;
    /**
     * Written to JSON exactly as passed; no range is enforced here.
     */
    private final int lunarCost;

    private NocturneRitualBuilder(Ingredient catalyst, List<Ingredient> pedestalIngredients, ItemStack result, int lunarCost) {
        this.catalyst = catalyst;
        this.pedestalIngredients = pedestalIngredients;
        this.result = result;
        this.lunarCost = lunarCost;
    }

    /**
     * The result stack is always created with a count of one from the item.
     */
    public static NocturneRitualBuilder ritual(Ingredient catalyst, List<Ingredient> pedestalIngredients, Item result, int lunarCost) {
        return new NocturneRitualBuilder(catalyst, pedestalIngredients, new ItemStack(result), lunarCost);
    }

    /**
     * idString becomes the path under "themoonscall", so it must be a valid resource path and
     * unique among the recipes passed to this consumer.
     */
    public void save(Consumer<FinishedRecipe> consumer, String idString) {
        consumer.accept(new Result(ResourceLocation.fromNamespaceAndPath("themoonscall", idString), catalyst, pedestalIngredients, result, lunarCost));
    }

    private static class Result implements FinishedRecipe {
        private final ResourceLocation id;
        private final Ingredient catalyst;
        private final List<Ingredient> pedestalIngredients;
        private final ItemStack result;
        private final int lunarCost;

        public Result(ResourceLocation id, Ingredient catalyst, List<Ingredient> pedestalIngredients, ItemStack result, int lunarCost) {
            this.id = id;
            this.catalyst = catalyst;
            this.pedestalIngredients = pedestalIngredients;
            this.result = result;
            this.lunarCost = lunarCost;
        }

        @Override
        public void m_7917_(JsonObject json) {
            // These key names and the type string are what the ritual serializer must read back,
            // so renaming any of them breaks loading.
            json.addProperty("type", "themoonscall:nocturne_ritual");
            json.add("catalyst", catalyst.m_43942_());

            JsonArray array = new JsonArray();
            // One array element is written per list entry, so repeated ingredients stay repeated
            // and an empty list gives an empty array.
            for(Ingredient ingredient : pedestalIngredients)
                array.add(ingredient.m_43942_());
            json.add("pedestal_ingredients", array);

            JsonObject resultObj = new JsonObject();
            // The item is written by its registry id and the count is taken from the stack, which
            // ritual always sets to 1.
            resultObj.addProperty("item", result.m_41720_().m_204114_().m_205785_().m_135782_().toString());
            resultObj.addProperty("count", result.m_41613_());
            json.add("result", resultObj);

            json.addProperty("lunar_cost", lunarCost);
        }

        @Override
        public ResourceLocation m_6445_() {
            return id;
        }

        @Override
        public RecipeSerializer<?> m_6637_() {
            // This must be the serializer registered for the "themoonscall:nocturne_ritual" type
            // written above.
            return ModRecipes.NOCTURNE_RITUAL_SERIALIZER.get();
        }

        @Nullable
        @Override
        public JsonObject m_5860_() {
            // Both nullable overrides return null, so no extra JSON or location is supplied
            // alongside the recipe.
            return null;
        }

        @Nullable
        @Override
        public ResourceLocation m_6448_() {
            return null;
        }
    }
}
