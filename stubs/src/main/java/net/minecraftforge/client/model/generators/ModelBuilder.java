// Part of the stand-in for Forge.
package net.minecraftforge.client.model.generators;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

// A model written as {"parent": ..., "textures": {...}} at assets/<ns>/models/<path>.json.
public class ModelBuilder extends ModelFile {
    private final ResourceLocation parent;
    private final JsonObject textures = new JsonObject();

    public ModelBuilder(ResourceLocation location, ResourceLocation parent) {
        super(location);
        this.parent = parent;
    }

    /**
     * Records the texture unchecked; Forge verifies that it exists through the existing file
     * helper.
     */
    public ModelBuilder texture(String key, ResourceLocation texture) {
        textures.addProperty(key, texture.toString());
        return this;
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("parent", parent.toString());
        if (!textures.isEmpty()) json.add("textures", textures);
        return json;
    }
}
