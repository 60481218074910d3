// Part of the stand-in for Minecraft.
package net.minecraft.client.gui.screens;

public class Screen {
    public static boolean shiftDown; // set by a run or test

    public static boolean m_96638_() { return shiftDown; } // hasShiftDown
}
