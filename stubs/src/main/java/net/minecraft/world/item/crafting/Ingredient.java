// Part of the stand-in for Minecraft.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

// Matches a stack holding any of its items.
public class Ingredient implements Predicate<ItemStack> {
    public final List<Item> items;

    private Ingredient(List<Item> items) { this.items = List.copyOf(items); }

    // of
    public static Ingredient m_43929_(ItemLike... items) {
        List<Item> list = new ArrayList<>();
        for (ItemLike item : items) list.add(Objects.requireNonNull(item.m_5456_(), () -> "no item for " + item));
        return new Ingredient(list);
    }

    /**
     * An ingredient with no items matches nothing here, while Minecraft's empty ingredient matches
     * an empty stack.
     */
    @Override
    public boolean test(ItemStack stack) { return stack != null && !stack.m_41619_() && items.contains(stack.m_41720_()); }

    // toJson: {"item": id} for one item, an array of those for several
    public JsonElement m_43942_() {
        JsonArray array = new JsonArray();
        for (Item item : items) {
            JsonObject json = new JsonObject();
            json.addProperty("item", Objects.requireNonNull(ForgeRegistries.ITEMS.getKey(item), "unregistered item").toString());
            array.add(json);
        }
        return array.size() == 1 ? array.get(0) : array;
    }

    // fromJson
    public static Ingredient m_43917_(JsonElement json) {
        if (json == null || json.isJsonNull()) throw new JsonSyntaxException("Item cannot be null");
        List<Item> list = new ArrayList<>();
        // Only {"item": id} entries are read; Minecraft also takes {"tag": id} and rejects an
        // empty array, which here yields an ingredient matching nothing.
        for (JsonElement element : json.isJsonArray() ? json.getAsJsonArray() : List.of(json)) {
            String id = element.getAsJsonObject().get("item").getAsString();
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
            if (item == null) throw new JsonSyntaxException("Unknown item '" + id + "'");
            list.add(item);
        }
        return new Ingredient(list);
    }

    // fromNetwork
    public static Ingredient m_43940_(FriendlyByteBuf buf) {
        int size = buf.readInt();
        List<Item> list = new ArrayList<>();
        for (int i = 0; i < size; i++) list.add(buf.m_130267_().m_41720_());
        return new Ingredient(list);
    }

    // toNetwork
    public void m_43923_(FriendlyByteBuf buf) {
        buf.writeInt(items.size());
        for (Item item : items) buf.writeItemStack(new ItemStack(item), false);
    }
}
