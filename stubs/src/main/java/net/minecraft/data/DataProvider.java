// Part of the stand-in for Minecraft.
package net.minecraft.data;

public interface DataProvider {
    void run(); // stand-in: writes this provider's files
}
