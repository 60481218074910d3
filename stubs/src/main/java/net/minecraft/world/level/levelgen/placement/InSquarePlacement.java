// Part of the stand-in for Minecraft.
package net.minecraft.world.level.levelgen.placement;

public class InSquarePlacement extends PlacementModifier {
    public static InSquarePlacement m_191715_() { return new InSquarePlacement(); } // spread: a random column in the chunk
}
