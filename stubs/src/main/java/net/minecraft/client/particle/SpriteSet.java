// Part of the stand-in for Minecraft.
// The textures a particle definition lists, in order.
package net.minecraft.client.particle;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class SpriteSet {
    public final List<ResourceLocation> sprites;

    public SpriteSet(List<ResourceLocation> sprites) {
        this.sprites = sprites;
    }

    public ResourceLocation get(int age, int lifetime) { // the sprite for this point of the particle's life
        if (sprites.isEmpty()) return null;
        int i = lifetime <= 0 ? 0 : age * (sprites.size() - 1) / lifetime;
        return sprites.get(Math.max(0, Math.min(sprites.size() - 1, i)));
    }
}
