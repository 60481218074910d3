/*
 * Runs the mod's data generators into a per-test temporary directory and reads the JSON back to
 * check recipes, loot tables, tags, world generation entries and assets. A loot provider whose
 * sub-provider covers only the pedestal must fail its run. The biome tag provider is run against a
 * hand-built lookup that knows four biome keys. The last test boots, creates a world and joins,
 * then reads the ritual recipes the generated data gave to both the server and client levels.
 */
package net.OBTETEC.themoonscall.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.OBTETEC.themoonscall.item.ModItems;
import net.OBTETEC.themoonscall.recipe.ModRecipes;
import net.OBTETEC.themoonscall.recipe.custom.NocturneRitual;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.Host;

class DataGenTest {
    /**
     * JUnit gives each test a fresh empty directory, so outputs never leak between tests.
     */
    @TempDir
    Path out;

    private JsonObject json(String path) throws Exception {
        // Files.readString throws if the file was not generated, and getAsJsonObject fails if the
        // file is not a JSON object, so both cases fail the test.
        return JsonParser.parseString(Files.readString(out.resolve(path))).getAsJsonObject();
    }

    @Test
    void dataRunWritesTheModsData() throws Exception {
        Host.boot();
        Host.runData(out);
        JsonObject ritual = json("data/themoonscall/recipes/nocturne_eternal_monolith.json");
        assertEquals("themoonscall:nocturne_ritual", ritual.get("type").getAsString());
        assertEquals(9, ritual.getAsJsonArray("pedestal_ingredients").size());
        // The cost of 50 matches the energy drop from 60 to 10 in the monolith ritual test.
        assertEquals(50, ritual.get("lunar_cost").getAsInt());
        assertEquals("minecraft:blasting", json("data/themoonscall/recipes/raw_silver_blasting.json").get("type").getAsString());
        // A substring match on the serialized JSON, so it depends on Gson writing the value as
        // 2.0.
        assertTrue(json("data/themoonscall/loot_tables/blocks/silver_ore.json").toString().contains("\"max\":2.0"));
        assertTrue(json("data/minecraft/tags/block/f_144282_.json").toString().contains("themoonscall:moonlit_stone"));
        assertTrue(json("data/themoonscall/f_256988_/silver_ore_placed.json").toString().contains("InSquarePlacement")); // spread across the chunk
        assertTrue(json("data/themoonscall/biome_modifier/add_silver_ore.json").toString().contains("themoonscall:silver_ore_placed"));
        assertTrue(Files.exists(out.resolve("assets/themoonscall/models/item/moon_gem.json")));
        assertTrue(Files.exists(out.resolve("assets/themoonscall/blockstates/moonlit_stone.json")));
    }

    @Test
    void aBlockWithoutLootTableFailsTheRun() throws Exception {
        Host.boot();
        // The sub-provider's generate step covers only the pedestal, leaving the mod's other
        // blocks without tables, and the provider's run must throw IllegalStateException.
        LootTableProvider loot = new LootTableProvider(new PackOutput(out), Set.of(), List.of(new LootTableProvider.SubProviderEntry(
                () -> new ModBlockLootTableProvider() {
                    @Override
                    protected void m_245660_() {
                        m_245724_(net.OBTETEC.themoonscall.block.ModBlocks.PEDESTAL.get());
                    }
                }, LootContextParamSets.f_81421_)));
        assertThrows(IllegalStateException.class, loot::run);
    }

    @Test
    void biomeTagsSkipNetherAndEndBiomes() throws Exception {
        // One overworld biome and three from the Nether and the End, to check that only plains
        // ends up in the tags.
        List<ResourceKey<net.minecraft.world.level.biome.Biome>> biomes = Stream.of("plains", "nether_wastes", "the_end", "end_highlands")
                .map(p -> ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("minecraft", p))).toList();
        // Every registry request returns the same lookup over the four biome keys. The unchecked
        // casts hold because only biome keys are ever requested.
        HolderLookup.Provider lookup = new HolderLookup.Provider() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> Optional<HolderLookup.RegistryLookup<T>> m_254861_(ResourceKey<? extends Registry<? extends T>> registry) {
                return Optional.of(new HolderLookup.RegistryLookup<T>() {
                    @Override public Stream<Holder.Reference<T>> m_214062_() { return biomes.stream().map(k -> new Holder.Reference<>((ResourceKey<T>) k)); }
                    @Override public Holder.Reference<T> m_255043_(ResourceKey<T> key) { return new Holder.Reference<>(key); }
                    @Override public HolderSet.Named<T> m_254956_(TagKey<T> tag) { return new HolderSet.Named<>(tag); }
                });
            }
        };
        new ModBiomeTagsProvider(new PackOutput(out), CompletableFuture.completedFuture(lookup), null).run();
        for (String tag : List.of("lunar_deposit_small", "lunar_deposit_large")) {
            // Both structure tags must list plains alone.
            assertEquals("[\"minecraft:plains\"]", json("data/themoonscall/tags/f_256952_/has_structure/" + tag + ".json").get("values").toString());
        }
    }

    @Test
    void ritualsReachBothSidesFromTheGeneratedData() throws Exception {
        Host.boot();
        Host.newWorld();
        Host.join();
        for (Level level : List.of(Host.server, Host.client)) {
            List<NocturneRitual> rituals = level.m_7465_().m_44013_(ModRecipes.NOCTURNE_RITUAL_TYPE.get());
            // Two rituals on each side: the eternal monolith and the nocturne_test recipe the
            // ritual tests use.
            assertEquals(2, rituals.size());
            NocturneRitual ritual = rituals.stream().filter(r -> r.m_6423_().m_135815_().equals("nocturne_eternal_monolith")).findFirst().orElseThrow();
            assertTrue(ritual.getCatalyst().test(new ItemStack(ModItems.RITE_CATALYST.get())));
            assertEquals(9, ritual.getPedestalIngredients().size());
            assertTrue(ritual.getPedestalIngredients().get(0).test(new ItemStack(ModItems.MOON_DUST.get())));
            // The result item is read with a null argument, the same on server and client.
            assertEquals(ModItems.ETERNAL_MONOLITH.get(), ritual.m_8043_(null).m_41720_());
            assertEquals(50, ritual.getTotalLunarCost());
        }
    }
}
