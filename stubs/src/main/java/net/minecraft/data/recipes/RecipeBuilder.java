// Part of the stand-in for Minecraft.
package net.minecraft.data.recipes;

import java.util.Objects;
import java.util.function.Consumer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

// Shared part of the recipe builders: result, category, group, unlock criteria and saving.
public abstract class RecipeBuilder {
    protected final RecipeCategory category;
    protected final Item result;
    protected final int count;
    protected String group;
    protected final JsonObject criteria = new JsonObject();

    protected RecipeBuilder(RecipeCategory category, ItemLike result, int count) {
        this.category = category;
        this.result = result.m_5456_();
        this.count = count;
    }

    protected abstract void write(JsonObject json); // stand-in: "type" and the recipe's own fields

    public RecipeBuilder m_126132_(String name, JsonObject criterion) { criteria.add(name, criterion); return this; } // unlockedBy
    public RecipeBuilder m_126145_(String group) { this.group = group; return this; } // group

    public void m_176498_(Consumer<FinishedRecipe> output) { save(output, itemId(result)); } // save under the result's id
    public void m_176500_(Consumer<FinishedRecipe> output, String id) { save(output, new ResourceLocation(id)); } // save

    static ResourceLocation itemId(ItemLike item) {
        return Objects.requireNonNull(ForgeRegistries.ITEMS.getKey(item.m_5456_()), "unregistered item");
    }

    /**
     * No check that a criterion was added; Minecraft's builders throw when there is none.
     */
    public void save(Consumer<FinishedRecipe> output, ResourceLocation id) {
        String folder = category.name().toLowerCase();
        output.accept(new FinishedRecipe() {
            @Override public void m_7917_(JsonObject json) {
                write(json);
                json.addProperty("category", folder);
                if (group != null) json.addProperty("group", group);
                JsonObject resultJson = new JsonObject();
                resultJson.addProperty("item", itemId(result).toString());
                // Count is always written; Minecraft's builders write it only above one.
                resultJson.addProperty("count", count);
                json.add("result", resultJson);
            }
            @Override public ResourceLocation m_6445_() { return id; }
            @Override public RecipeSerializer<?> m_6637_() { return null; } // no stand-in serializer for vanilla types
            // Only the given criteria and the recipe reward; Minecraft also adds a has_the_recipe
            // criterion, OR requirements and the recipes/root parent.
            @Override public JsonObject m_5860_() {
                JsonObject advancement = new JsonObject();
                advancement.add("criteria", criteria.deepCopy());
                JsonArray recipes = new JsonArray();
                recipes.add(id.toString());
                JsonObject rewards = new JsonObject();
                rewards.add("recipes", recipes);
                advancement.add("rewards", rewards);
                return advancement;
            }
            @Override public ResourceLocation m_6448_() { return new ResourceLocation(id.m_135827_(), "recipes/" + folder + "/" + id.m_135815_()); }
        });
    }
}
