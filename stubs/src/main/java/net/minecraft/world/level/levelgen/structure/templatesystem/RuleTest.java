// Part of the stand-in for Minecraft.
package net.minecraft.world.level.levelgen.structure.templatesystem;

public abstract class RuleTest {}
