// Part of the stand-in for Minecraft.
package net.minecraft.world.level.storage.loot.entries;

import java.util.Objects;

import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class LootItem {
    // lootTableItem: an entry dropping the item
    public static LootPoolEntryContainer.Builder m_79579_(ItemLike item) {
        LootPoolEntryContainer.Builder entry = new LootPoolEntryContainer.Builder("LootItem");
        entry.json.addProperty("name", Objects.requireNonNull(ForgeRegistries.ITEMS.getKey(item.m_5456_()), "unregistered item").toString());
        return entry;
    }
}
