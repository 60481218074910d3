// Part of the stand-in for Minecraft.
package net.minecraft.nbt;

public interface Tag {
    Tag m_6426_(); // copy
}
