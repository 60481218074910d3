// Part of the stand-in for Minecraft.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public record RenderType(String name, ResourceLocation texture) {
    public static RenderType m_110466_() { return new RenderType("m_110466_", null); } // translucent block layer

    public static RenderType m_110473_(ResourceLocation texture) { return new RenderType("m_110473_", texture); } // textured translucent type
}
