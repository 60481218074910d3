// Part of the stand-in for Minecraft.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

// A whole number drawn evenly from min to max, both included.
public class UniformInt {
    public final int min;
    public final int max;

    public UniformInt(int min, int max) { this.min = min; this.max = max; }

    public int m_214085_(RandomSource random) { return min + random.m_188503_(max - min + 1); } // sample
}
