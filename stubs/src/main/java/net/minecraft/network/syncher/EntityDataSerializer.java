// Part of the stand-in for Minecraft.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {}
