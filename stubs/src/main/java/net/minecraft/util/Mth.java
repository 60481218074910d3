// Part of the stand-in for Minecraft.
package net.minecraft.util;

public class Mth {
    public static int m_14107_(double v) { return (int) Math.floor(v); } // floor
    public static int m_14045_(int v, int min, int max) { return Math.min(Math.max(v, min), max); } // clamp
    public static float m_14031_(float v) { return (float) Math.sin(v); } // sin
}
