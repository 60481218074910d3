// Part of the stand-in for Forge.
package net.minecraftforge.client.model.generators;

import net.minecraft.resources.ResourceLocation;

public class ItemModelBuilder extends ModelBuilder {
    /**
     * Takes the parent here; Forge's constructor takes an ExistingFileHelper instead.
     */
    public ItemModelBuilder(ResourceLocation location, ResourceLocation parent) { super(location, parent); }

    @Override
    public ItemModelBuilder texture(String key, ResourceLocation texture) { super.texture(key, texture); return this; }
}
