// Part of the stand-in for Minecraft: the level's registries; nothing of the mod reads it.
package net.minecraft.core;

public class RegistryAccess {
}
