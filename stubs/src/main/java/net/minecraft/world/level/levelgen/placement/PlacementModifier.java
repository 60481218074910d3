// Part of the stand-in for Minecraft.
package net.minecraft.world.level.levelgen.placement;

public abstract class PlacementModifier {}
