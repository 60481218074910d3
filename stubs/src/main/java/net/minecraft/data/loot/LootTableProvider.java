// Part of the stand-in for Minecraft.
package net.minecraft.data.loot;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import com.google.gson.JsonObject;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootTableProvider implements DataProvider {
    public record SubProviderEntry(Supplier<LootTableSubProvider> provider, LootContextParamSet paramSet) {}

    private final PackOutput output;
    private final Set<ResourceLocation> requiredTables;
    private final List<SubProviderEntry> subProviders;

    public LootTableProvider(PackOutput output, Set<ResourceLocation> requiredTables, List<SubProviderEntry> subProviders) {
        this.output = output;
        this.requiredTables = requiredTables;
        this.subProviders = subProviders;
    }

    // Writes data/<ns>/loot_tables/<path>.json; a table id made twice or a required table missing fails the run.
    @Override
    public void run() {
        Set<ResourceLocation> written = new HashSet<>();
        for (SubProviderEntry entry : subProviders) {
            entry.provider().get().generate((id, table) -> {
                if (!written.add(id)) throw new IllegalStateException("Duplicate loot table " + id);
                JsonObject json = new JsonObject();
                json.addProperty("type", entry.paramSet().name());
                table.toJson().entrySet().forEach(e -> json.add(e.getKey(), e.getValue()));
                // Each table is written as it arrives, so a failure below leaves earlier files on
                // disk; Minecraft checks all tables before writing any.
                output.write("data", "loot_tables", id, json);
            });
        }
        for (ResourceLocation id : requiredTables)
            if (!written.contains(id)) throw new IllegalStateException("Missing required loot table " + id);
    }
}
