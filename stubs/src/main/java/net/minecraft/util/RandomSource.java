// Part of the stand-in for Minecraft.
package net.minecraft.util;

import java.util.Random;

public class RandomSource {
    private final Random random;

    public RandomSource(long seed) {
        this.random = new Random(seed);
    }

    public static RandomSource m_216327_() { return new RandomSource(new Random().nextLong()); } // create
    public static RandomSource m_216335_(long seed) { return new RandomSource(seed); } // create

    public int m_188503_(int bound) { return random.nextInt(bound); } // nextInt
    public int m_188502_() { return random.nextInt(); } // nextInt
    public int m_216339_(int min, int max) { return min + random.nextInt(max - min); } // nextIntBetweenInclusive? (min inclusive, max exclusive)
    public int m_216332_(int min, int max) { return min + random.nextInt(max - min + 1); } // nextIntBetweenInclusive
    public float m_188501_() { return random.nextFloat(); } // nextFloat
    public double m_188500_() { return random.nextDouble(); } // nextDouble
    public boolean m_188499_() { return random.nextBoolean(); } // nextBoolean
    public double m_188583_() { return random.nextGaussian(); } // nextGaussian
    public void m_188584_(long seed) { random.setSeed(seed); } // setSeed
}
