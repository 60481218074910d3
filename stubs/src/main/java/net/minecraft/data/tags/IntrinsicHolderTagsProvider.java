// Part of the stand-in for Minecraft.
package net.minecraft.data.tags;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.TagKey;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistry;

// Tags of values that know their own registry id.
public abstract class IntrinsicHolderTagsProvider<T> extends TagsProvider<T> {
    public static class IntrinsicTagAppender<T> extends TagAppender<T> {
        private final ForgeRegistry<T> store;

        IntrinsicTagAppender(List<String> values, ForgeRegistry<T> store) { super(values); this.store = store; }

        public IntrinsicTagAppender<T> m_255245_(T value) { // add
            values.add(Objects.requireNonNull(store.getKey(value), "unregistered tag entry").toString());
            return this;
        }

        @SafeVarargs
        public final IntrinsicTagAppender<T> m_255179_(T... values) { // add
            for (T value : values) m_255245_(value);
            return this;
        }
    }

    private final ForgeRegistry<T> store;

    /**
     * Keys are looked up in a Forge registry here, while the public class is given a function from
     * each value to its resource key.
     */
    protected IntrinsicHolderTagsProvider(PackOutput output, ForgeRegistry<T> store, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId, ExistingFileHelper existingFileHelper) {
        super(output, store.getRegistryKey(), lookupProvider, modId, existingFileHelper);
        this.store = store;
    }

    @Override
    protected IntrinsicTagAppender<T> m_206424_(TagKey<T> tag) {
        return new IntrinsicTagAppender<>(builders.computeIfAbsent(tag.location, k -> new ArrayList<>()), store);
    }
}
