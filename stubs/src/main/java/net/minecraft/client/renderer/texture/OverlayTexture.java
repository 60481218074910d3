// Part of the stand-in for Minecraft.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    public static final int f_118083_ = 0; // no overlay
}
