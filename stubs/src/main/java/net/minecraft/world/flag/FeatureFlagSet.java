// Part of the stand-in for Minecraft.
package net.minecraft.world.flag;

public class FeatureFlagSet {}
