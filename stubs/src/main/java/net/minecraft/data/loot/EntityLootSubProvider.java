// Part of the stand-in for Minecraft.
package net.minecraft.data.loot;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.level.storage.loot.LootTable;

public abstract class EntityLootSubProvider implements LootTableSubProvider {
    private final Map<ResourceLocation, LootTable.Builder> map = new LinkedHashMap<>();

    protected EntityLootSubProvider(FeatureFlagSet enabledFeatures) {}

    public abstract void generate(); // stand-in name: adds the tables

    // Stand-in: a table at the id an entity's m_7582_ (getDefaultLootTable) returns.
    protected void add(ResourceLocation tableId, LootTable.Builder table) {
        if (map.put(tableId, table) != null) throw new IllegalStateException("Duplicate entity loot table " + tableId);
    }

    @Override
    public void generate(BiConsumer<ResourceLocation, LootTable.Builder> output) {
        generate();
        map.forEach(output);
    }
}
