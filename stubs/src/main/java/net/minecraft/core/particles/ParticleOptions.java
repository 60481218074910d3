// Part of the stand-in for Minecraft.
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> getType(); // the type a client provider is looked up by
}
