// Part of the stand-in for Minecraft.
package net.minecraft.data.recipes;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class ShapedRecipeBuilder extends RecipeBuilder {
    private final List<String> rows = new ArrayList<>();
    private final Map<Character, Ingredient> key = new LinkedHashMap<>();

    private ShapedRecipeBuilder(RecipeCategory category, ItemLike result, int count) { super(category, result, count); }

    public static ShapedRecipeBuilder m_245327_(RecipeCategory category, ItemLike result) { return shaped(category, result, 1); } // shaped
    /**
     * Package-private here, while the public class makes this count-taking factory public.
     */
    static ShapedRecipeBuilder shaped(RecipeCategory category, ItemLike result, int count) { return new ShapedRecipeBuilder(category, result, count); } // stand-in: with a count

    // pattern: one grid row
    public ShapedRecipeBuilder m_126130_(String row) {
        if (!rows.isEmpty() && rows.get(0).length() != row.length()) throw new IllegalArgumentException("Pattern rows must be the same width: " + rows + " + " + row);
        rows.add(row);
        return this;
    }

    public ShapedRecipeBuilder m_126127_(char symbol, ItemLike item) { return m_126124_(symbol, Ingredient.m_43929_(item)); } // define

    // define
    public ShapedRecipeBuilder m_126124_(char symbol, Ingredient ingredient) {
        if (symbol == ' ') throw new IllegalArgumentException("Symbol ' ' is reserved for empty cells");
        if (key.put(symbol, ingredient) != null) throw new IllegalArgumentException("Symbol '" + symbol + "' is already defined");
        return this;
    }

    // Each letter in the rows needs one key mapping and each key a letter in the rows.
    @Override
    protected void write(JsonObject json) {
        if (rows.isEmpty()) throw new IllegalStateException("No pattern for shaped recipe of " + itemId(result));
        String letters = String.join("", rows).replace(" ", "");
        for (char c : letters.toCharArray())
            if (!key.containsKey(c)) throw new IllegalStateException("Pattern symbol '" + c + "' is not defined for " + itemId(result));
        for (char c : key.keySet())
            if (letters.indexOf(c) < 0) throw new IllegalStateException("Key '" + c + "' is not used in the pattern of " + itemId(result));
        json.addProperty("type", "minecraft:shaped");
        JsonArray pattern = new JsonArray();
        rows.forEach(pattern::add);
        json.add("pattern", pattern);
        JsonObject keyJson = new JsonObject();
        key.forEach((c, ingredient) -> keyJson.add(String.valueOf(c), ingredient.m_43942_()));
        json.add("key", keyJson);
    }
}
