// Part of the stand-in for Minecraft.
package net.minecraft.data.loot;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class BlockLootSubProvider implements LootTableSubProvider {
    private final Map<ResourceLocation, LootTable.Builder> map = new LinkedHashMap<>();

    /**
     * Both arguments are ignored: Minecraft keeps decay off items in the explosion-resistant set,
     * while here m_246108_ adds decay to every entry.
     */
    protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet enabledFeatures) {}

    protected abstract void m_245660_(); // generate

    protected Iterable<Block> getKnownBlocks() { return ForgeRegistries.BLOCKS.getValues(); }

    // Every known block must have a table at <ns>:blocks/<path>, or the run fails.
    @Override
    public void generate(BiConsumer<ResourceLocation, LootTable.Builder> output) {
        m_245660_();
        // Checks every registered block against its registry-derived id; Minecraft uses each
        // block's own loot table id, skips blocks that have none, and also fails on tables made
        // for no block, which passes here.
        for (Block block : getKnownBlocks())
            if (!map.containsKey(tableId(block))) throw new IllegalStateException("Missing loot table for block " + tableId(block));
        map.forEach(output);
    }

    private static ResourceLocation tableId(Block block) {
        ResourceLocation id = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(block), "unregistered block");
        return new ResourceLocation(id.m_135827_(), "blocks/" + id.m_135815_());
    }

    // add
    protected void m_246481_(Block block, Function<Block, LootTable.Builder> factory) {
        map.put(tableId(block), factory.apply(block));
    }

    // dropSelf
    protected void m_245724_(Block block) {
        m_246481_(block, b -> table(LootItem.m_79579_(b)));
    }

    // createSlabItemTable: a double slab drops two
    protected LootTable.Builder m_247033_(Block slab) {
        LootPoolEntryContainer.Builder entry = LootItem.m_79579_(slab);
        JsonObject count = new JsonObject();
        count.addProperty("function", "SetItemCountFunction");
        count.addProperty("count", 2);
        JsonObject when = new JsonObject();
        when.addProperty("condition", "BlockStateProperty");
        when.addProperty("block", ForgeRegistries.BLOCKS.getKey(slab).toString());
        JsonObject properties = new JsonObject();
        properties.addProperty("type", "double");
        when.add("properties", properties);
        JsonArray conditions = new JsonArray();
        conditions.add(when);
        count.add("conditions", conditions);
        entry.functions.add(count);
        return table(m_246108_(slab, entry));
    }

    // createSilkTouchDispatchTable: the block itself with silk touch, otherwise the given entry
    protected LootTable.Builder m_247502_(Block block, LootPoolEntryContainer.Builder otherwise) {
        LootPoolEntryContainer.Builder silk = LootItem.m_79579_(block);
        JsonArray conditions = new JsonArray();
        JsonObject silkTouch = new JsonObject();
        silkTouch.addProperty("condition", "SilkTouch");
        conditions.add(silkTouch);
        silk.json.add("conditions", conditions);
        LootPoolEntryContainer.Builder alternatives = new LootPoolEntryContainer.Builder("Alternatives");
        JsonArray children = new JsonArray();
        children.add(silk.toJson());
        children.add(otherwise.toJson());
        alternatives.json.add("children", children);
        return table(alternatives);
    }

    // applyExplosionDecay
    protected <T extends LootPoolEntryContainer.Builder> T m_246108_(ItemLike item, T entry) {
        JsonObject decay = new JsonObject();
        decay.addProperty("function", "ExplosionDecay");
        entry.functions.add(decay);
        return entry;
    }

    private static LootTable.Builder table(LootPoolEntryContainer.Builder entry) {
        JsonObject pool = new JsonObject();
        pool.addProperty("rolls", 1);
        JsonArray entries = new JsonArray();
        entries.add(entry.toJson());
        pool.add("entries", entries);
        LootTable.Builder table = new LootTable.Builder();
        table.pools.add(pool);
        return table;
    }
}
