// Part of the stand-in for Forge.
package net.minecraftforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class ItemModelProvider implements DataProvider {
    protected final PackOutput output;
    protected final String modid;
    protected final Map<ResourceLocation, ItemModelBuilder> models = new LinkedHashMap<>();

    /**
     * The existing file helper is ignored; Forge's withExistingParent checks that the parent model
     * exists.
     */
    public ItemModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.modid = modid;
    }

    protected abstract void registerModels();

    // The model <modid>:item/<name> with the given parent; asking again gives the same builder.
    public ItemModelBuilder withExistingParent(String name, ResourceLocation parent) {
        // A second call keeps the first parent, whereas Forge sets the new one on the same
        // builder.
        return models.computeIfAbsent(new ResourceLocation(modid, "item/" + name), loc -> new ItemModelBuilder(loc, parent));
    }

    // A flat sprite: parent item/generated, layer0 at <ns>:item/<path>.
    public ItemModelBuilder basicItem(Item item) {
        ResourceLocation id = Objects.requireNonNull(ForgeRegistries.ITEMS.getKey(item), "unregistered item");
        return withExistingParent(id.m_135815_(), new ResourceLocation("item/generated"))
                .texture("layer0", new ResourceLocation(id.m_135827_(), "item/" + id.m_135815_()));
    }

    public ResourceLocation mcLoc(String path) { return new ResourceLocation("minecraft", path); }

    @Override
    public void run() {
        registerModels();
        models.forEach((loc, model) -> output.write("assets", "models", loc, model.toJson()));
    }
}
