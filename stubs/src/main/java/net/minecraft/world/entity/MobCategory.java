// Part of the stand-in for Minecraft.
package net.minecraft.world.entity;

public enum MobCategory { CREATURE, AMBIENT, WATER_AMBIENT }
