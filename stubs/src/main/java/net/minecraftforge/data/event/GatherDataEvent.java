// Part of the stand-in for Forge.
package net.minecraftforge.data.event;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biomes;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.registries.ForgeRegistry;

// Posted on the mod bus in a data run. Its lookup holds the vanilla biomes (Biomes) and, for
// any other registry, the entries of that registry's store.
public class GatherDataEvent extends Event {
    private final DataGenerator generator;
    private final boolean server;
    private final boolean client;
    private final ExistingFileHelper existingFileHelper = new ExistingFileHelper();
    private final CompletableFuture<HolderLookup.Provider> lookupProvider = CompletableFuture.completedFuture(new HolderLookup.Provider() {
        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public <T> Optional<HolderLookup.RegistryLookup<T>> m_254861_(ResourceKey<? extends Registry<? extends T>> registry) {
            List<ResourceKey<T>> keys = registry.equals(Registries.f_256952_) ? (List) Biomes.ALL
                    : ForgeRegistry.of((ResourceKey) registry).getEntries().stream().map(e -> ((Map.Entry) e).getKey()).toList();
            return Optional.of(new HolderLookup.RegistryLookup<T>() {
                @Override public Stream<Holder.Reference<T>> m_214062_() { return keys.stream().map(Holder.Reference::new); }
                @Override public Holder.Reference<T> m_255043_(ResourceKey<T> key) {
                    if (!keys.contains(key)) throw new IllegalStateException("Missing element " + key);
                    return new Holder.Reference<>(key);
                }
                // Any tag gives a named set here, whereas the game's lookup throws for a tag it
                // does not have.
                @Override public HolderSet.Named<T> m_254956_(TagKey<T> tag) { return new HolderSet.Named<>(tag); }
            });
        }
    });

    public GatherDataEvent(DataGenerator generator, boolean server, boolean client) {
        this.generator = generator;
        this.server = server;
        this.client = client;
    }

    public DataGenerator getGenerator() { return generator; }
    public ExistingFileHelper getExistingFileHelper() { return existingFileHelper; }
    public CompletableFuture<HolderLookup.Provider> getLookupProvider() { return lookupProvider; }
    public boolean includeServer() { return server; }
    public boolean includeClient() { return client; }
}
