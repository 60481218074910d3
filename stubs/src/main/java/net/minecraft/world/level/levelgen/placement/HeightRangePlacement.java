// Part of the stand-in for Minecraft.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.world.level.levelgen.VerticalAnchor;

/**
 * Keeps only a distribution name and anchors; Minecraft's version holds a height provider.
 */
public class HeightRangePlacement extends PlacementModifier {
    private final String distribution;
    private final VerticalAnchor min;
    private final VerticalAnchor max;

    private HeightRangePlacement(String distribution, VerticalAnchor min, VerticalAnchor max) {
        this.distribution = distribution;
        this.min = min;
        this.max = max;
    }

    public static HeightRangePlacement m_191680_(VerticalAnchor min, VerticalAnchor max) { return new HeightRangePlacement("uniform", min, max); } // uniform
    public static HeightRangePlacement m_191692_(VerticalAnchor min, VerticalAnchor max) { return new HeightRangePlacement("triangle", min, max); } // triangle
}
