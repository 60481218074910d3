// Part of the stand-in for Minecraft.
package net.minecraft.data.tags;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class TagsProvider<T> implements DataProvider {
    public interface TagLookup<T> { boolean contains(TagKey<T> tag); } // stand-in: the tags this provider made

    // An appender adds entry ids to one tag's list.
    public static class TagAppender<T> {
        protected final List<String> values;

        protected TagAppender(List<String> values) { this.values = values; }

        /**
         * Only single entries can be added here; the public appender also adds other tags and
         * optional entries.
         */
        public TagAppender<T> m_255204_(ResourceKey<T> key) { values.add(key.m_135782_().toString()); return this; } // add
    }

    protected final PackOutput output;
    protected final ResourceKey<? extends Registry<T>> registry;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    protected final Map<ResourceLocation, List<String>> builders = new LinkedHashMap<>();
    private final CompletableFuture<TagLookup<T>> contents = new CompletableFuture<>();

    protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registry, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.registry = registry;
        this.lookupProvider = lookupProvider;
    }

    protected abstract void m_6577_(HolderLookup.Provider provider); // addTags

    // tag: the appender for this tag; repeated calls add to the same list
    protected TagAppender<T> m_206424_(TagKey<T> tag) {
        return new TagAppender<>(builders.computeIfAbsent(tag.location, k -> new ArrayList<>()));
    }

    public CompletableFuture<TagLookup<T>> m_274426_() { return contents; } // contentsGetter

    // Writes data/<ns>/tags/<registry path>/<tag path>.json.
    @Override
    public void run() {
        // Runs at once and returns nothing, while the public provider's run returns a
        // CompletableFuture that completes when its files are saved.
        m_6577_(lookupProvider.join());
        builders.forEach((id, values) -> {
            JsonObject json = new JsonObject();
            json.addProperty("replace", false);
            JsonArray array = new JsonArray();
            values.forEach(array::add);
            json.add("values", array);
            output.write("data", "tags/" + registry.m_135782_().m_135815_(), id, json);
        });
        contents.complete(tag -> builders.containsKey(tag.location));
    }
}
