// Part of the stand-in for Minecraft.
package net.minecraft.world.level.biome;

public class Biome {}
