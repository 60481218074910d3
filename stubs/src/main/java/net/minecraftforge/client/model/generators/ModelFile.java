// Part of the stand-in for Forge.
package net.minecraftforge.client.model.generators;

import net.minecraft.resources.ResourceLocation;

public class ModelFile {
    public final ResourceLocation location;

    protected ModelFile(ResourceLocation location) { this.location = location; }

    // A model named only by location, never checked for existence.
    public static class UncheckedModelFile extends ModelFile {
        public UncheckedModelFile(String location) { super(new ResourceLocation(location)); }
    }
}
