// Part of the stand-in for Minecraft.
package net.minecraft.world.level.storage.loot.entries;

import java.util.Objects;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class LootItem {
    // lootTableItem: an entry dropping the item; a block without an item drops nothing
    public static LootPoolEntryContainer.Builder m_79579_(ItemLike like) {
        Item item = like.m_5456_();
        if (item == null) return new LootPoolEntryContainer.Builder("EmptyLootItem");
        LootPoolEntryContainer.Builder entry = new LootPoolEntryContainer.Builder("LootItem");
        entry.json.addProperty("name", Objects.requireNonNull(ForgeRegistries.ITEMS.getKey(item), "unregistered item").toString());
        return entry;
    }
}
