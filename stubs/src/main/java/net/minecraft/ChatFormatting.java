// Part of the stand-in for Minecraft.
package net.minecraft;

public enum ChatFormatting { AQUA, DARK_GRAY, GRAY, ITALIC }
