// Part of the stand-in for Minecraft.
// Keeps what the HUD drew.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix4f;

public class GuiGraphics {
    public record Blit(ResourceLocation texture, int x, int y, int width, int height, float[] color, Matrix4f pose) {}
    public record Text(String text, int x, int y, int color, boolean shadow, Matrix4f pose) {}

    public final List<Blit> blits = new ArrayList<>();
    public final List<Text> texts = new ArrayList<>();
    private final PoseStack pose = new PoseStack();
    private float[] color = {1, 1, 1, 1};

    public PoseStack m_280168_() { return pose; } // pose

    public void m_280246_(float r, float g, float b, float a) { color = new float[]{r, g, b, a}; } // setColor

    /**
     * u, v and the texture size are dropped: the call checks that the texture exists and records
     * only position, size, colour and pose.
     */
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight) { // blit
        Minecraft.asset(texture);
        blits.add(new Blit(texture, x, y, width, height, color.clone(), new Matrix4f(pose.m_85850_().m_252922_())));
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) { // drawString
        texts.add(new Text(text.getString(), x, y, color, shadow, new Matrix4f(pose.m_85850_().m_252922_())));
        return x + font.m_92852_(text);
    }
}
