// Part of the stand-in for Minecraft.
package net.minecraft.world.entity.ai.util;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LandRandomPos {
    // getPos: a random column within `horizontal` blocks, scanned down over 2*`vertical` blocks for a
    // free spot on solid ground; null after 10 tries
    public static Vec3 m_148488_(PathfinderMob mob, int horizontal, int vertical) {
        RandomSource r = mob.f_19796_;
        Level level = mob.m_9236_();
        for (int i = 0; i < 10; i++) {
            BlockPos p = mob.m_20183_().m_7918_(r.m_188503_(2 * horizontal + 1) - horizontal, vertical, r.m_188503_(2 * horizontal + 1) - horizontal);
            for (int dy = 0; dy <= 2 * vertical; dy++, p = p.m_7495_()) {
                if (level.m_46859_(p) && level.m_8055_(p.m_7495_()).m_280296_()) return Vec3.m_82539_(p);
            }
        }
        return null;
    }
}
