/*
 * Builds NocturneRitual instances from datapack JSON and moves them between server and client over
 * the network. The JSON path reads the catalyst, the pedestal_ingredients array, the result object
 * and an optional lunar_cost. The network path writes and reads the same fields in one fixed
 * order, so the read and write methods must be changed together.
 */
package net.OBTETEC.themoonscall.recipe.serializer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.OBTETEC.themoonscall.recipe.custom.NocturneRitual;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;

import org.jetbrains.annotations.Nullable;

public class NocturneRitualSerializer implements RecipeSerializer<NocturneRitual> {
    @Override
    public NocturneRitual m_6729_(ResourceLocation id, JsonObject json) {
        Ingredient catalyst = Ingredient.m_43917_(json.get("catalyst"));

        // Entries keep their JSON order, and duplicate entries stay as separate ingredients.
        JsonArray ingredientsArray = json.getAsJsonArray("pedestal_ingredients");
        List<Ingredient> pedestalIngredients = new ArrayList<>();
        for (int i = 0; i < ingredientsArray.size(); i++) {
            pedestalIngredients.add(Ingredient.m_43917_(ingredientsArray.get(i)));
        }

        ItemStack result = ShapedRecipe.m_151274_(json.getAsJsonObject("result"));
        // lunar_cost is optional: a file without it gives cost 0, while "lunar_cost": 40 gives 40.
        int lunarCost = json.has("lunar_cost") ? json.get("lunar_cost").getAsInt() : 0;

        return new NocturneRitual(id, catalyst, pedestalIngredients, result, lunarCost);
    }

    @Nullable
    @Override
    public NocturneRitual m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
        Ingredient catalyst = Ingredient.m_43940_(buf);

        // The count written ahead of the ingredients says how many to read. If it does not match
        // the writer, every later field is read from the wrong place.
        int size = buf.readInt();
        List<Ingredient> pedestalIngredients = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            pedestalIngredients.add(Ingredient.m_43940_(buf));
        }

        ItemStack result = buf.m_130267_();
        int lunarCost = buf.readInt();

        return new NocturneRitual(id, catalyst, pedestalIngredients, result, lunarCost);
    }

    @Override
    public void m_6178_(FriendlyByteBuf buf, NocturneRitual recipe) {
        // The order here is catalyst, ingredient count, each ingredient, result stack, lunar cost,
        // which matches the read method step by step.
        recipe.getCatalyst().m_43923_(buf);

        buf.writeInt(recipe.getPedestalIngredients().size());
        for (Ingredient ingredient : recipe.getPedestalIngredients()) {
            ingredient.m_43923_(buf);
        }

        buf.writeItemStack(recipe.m_8043_(null), false);
        buf.writeInt(recipe.getTotalLunarCost());
    }
}
