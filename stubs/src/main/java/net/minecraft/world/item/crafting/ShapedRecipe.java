// Part of the stand-in for Minecraft.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class ShapedRecipe {
    // itemStackFromJson: {"item": id, "count": n}, count 1 when absent
    public static ItemStack m_151274_(JsonObject json) {
        String id = json.get("item").getAsString();
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
        if (item == null) throw new JsonSyntaxException("Unknown item '" + id + "'");
        // Any "nbt" field is ignored here, unlike Forge's reader.
        ItemStack stack = new ItemStack(item);
        stack.m_41764_(json.has("count") ? json.get("count").getAsInt() : 1);
        return stack;
    }
}
