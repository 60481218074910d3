package net.OBTETEC.themoonscall.datagen;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.OBTETEC.themoonscall.worldgen.ModBiomeModifiers;
import net.OBTETEC.themoonscall.worldgen.ModConfiguredFeatures;
import net.OBTETEC.themoonscall.worldgen.ModPlacedFeatures;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraftforge.common.data.BlockTagsProvider;
import net.minecraftforge.common.data.DatapackBuiltinEntriesProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/* This creates data for Assets and Data. Data contains loot tables, tags, world generation (CF's, PF's, BM's), and other json files.
*
* .getPackOutput gives the output directory the assets / data are written to.
*
* .getExistingFileHelper lets the providers check for resource files that already exist.
*
* .getLookupProvider gives the registry lookups that tags and datapack entries are built against.
*
* Server-side data is only generated when includeServer is set, client-side assets only when includeClient is set.
*
* */
@Mod.EventBusSubscriber(modid = "themoonscall", bus = Mod.EventBusSubscriber.Bus.MOD)
public class DataGenerators {
    /**
     * Called once per data run on the mod event bus. The includeServer and includeClient flags
     * decide which providers get added, so a run with neither flag adds nothing.
     */
    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput packOutput = generator.getPackOutput();
        ExistingFileHelper existingFileHelper = event.getExistingFileHelper();
        CompletableFuture<HolderLookup.Provider> lookupProvider = event.getLookupProvider();

        if (event.includeServer()) {

            // Each sub-provider is paired with the parameter set its tables are built against. The
            // first argument is an empty set of required tables.
            generator.addProvider(true, new LootTableProvider(packOutput, Set.of(),
                    List.of(new LootTableProvider.SubProviderEntry(ModBlockLootTableProvider::new, LootContextParamSets.f_81421_),
                            new LootTableProvider.SubProviderEntry(ModEntityLootTableProvider::new, LootContextParamSets.f_81415_))));

           // addProvider returns the provider it was given, so the block tag provider can be kept
           // here and passed on.
           BlockTagsProvider blockTagsProvider = generator.addProvider(true, new ModBlockTagProvider(packOutput, lookupProvider, existingFileHelper));
           // This is built from a value taken from the block tag provider, so the block tag
           // provider has to be created first.
           generator.addProvider(true, new ModItemTagProvider(packOutput, lookupProvider, blockTagsProvider.m_274426_(), existingFileHelper));
           generator.addProvider(true, new ModBiomeTagsProvider(packOutput, lookupProvider, existingFileHelper));
           generator.addProvider(true, new ModRecipeProvider(packOutput, lookupProvider));

                    // Writes the entries bootstrapped in BUILDER, limited to the themoonscall
                    // namespace.
                    generator.addProvider(true, new DatapackBuiltinEntriesProvider(packOutput, lookupProvider, BUILDER, Set.of("themoonscall")));
        }
        if (event.includeClient()) {
            generator.addProvider(true, new ModItemModelProvider(packOutput, existingFileHelper));
            generator.addProvider(true, new ModBlockStateProvider(packOutput, existingFileHelper));
        }



    }

    /**
     * Initialized when the class loads, so it is ready before gatherData reads it even though it
     * is declared below. Each registry key gets its own bootstrap method from the worldgen
     * classes.
     */
    public static final RegistrySetBuilder BUILDER = new RegistrySetBuilder()
            .m_254916_(ForgeRegistries.Keys.BIOME_MODIFIERS, ModBiomeModifiers::bootstrap)
            .m_254916_(Registries.f_256911_, ModConfiguredFeatures::bootstrap)
            .m_254916_(Registries.f_256988_, ModPlacedFeatures::bootstrap);
}
