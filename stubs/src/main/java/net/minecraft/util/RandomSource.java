// Part of the stand-in for Minecraft.
package net.minecraft.util;

import java.util.Random;

/**
 * A class over java.util.Random; Minecraft's RandomSource is an interface.
 */
public class RandomSource {
    private final Random random;

    public RandomSource(long seed) {
        this.random = new Random(seed);
    }

    public static RandomSource m_216327_() { return new RandomSource(new Random().nextLong()); } // create
    public static RandomSource m_216335_(long seed) { return new RandomSource(seed); } // create

    public int m_188503_(int bound) { return random.nextInt(bound); } // nextInt
    public float m_188501_() { return random.nextFloat(); } // nextFloat
    public double m_188500_() { return random.nextDouble(); } // nextDouble
    public boolean m_188499_() { return random.nextBoolean(); } // nextBoolean
}
