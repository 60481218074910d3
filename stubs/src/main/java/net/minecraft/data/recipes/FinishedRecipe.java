// Part of the stand-in for Minecraft.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeSerializer;

public interface FinishedRecipe {
    void m_7917_(JsonObject json); // serializeRecipeData
    ResourceLocation m_6445_(); // getId
    RecipeSerializer<?> m_6637_(); // getType
    JsonObject m_5860_(); // serializeAdvancement (null: none)
    ResourceLocation m_6448_(); // getAdvancementId
}
