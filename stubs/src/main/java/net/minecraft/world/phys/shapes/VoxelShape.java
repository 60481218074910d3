// Part of the stand-in for Minecraft: one box, in block units.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

public class VoxelShape {
    public final AABB box;

    public VoxelShape(AABB box) {
        this.box = box;
    }
}
