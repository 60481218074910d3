// Part of the stand-in for Minecraft.
package net.minecraft.core;

public interface Registry<T> extends Iterable<T> {
}
