// Part of the stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class WaterAvoidingRandomFlyingGoal extends RandomStrollGoal {
    public WaterAvoidingRandomFlyingGoal(PathfinderMob mob, double speed) { super(mob, speed); }

    // getPosition: a free (air, so not water) spot within 8 blocks across and 4 up or down
    @Override
    protected Vec3 m_7037_() {
        RandomSource r = f_25725_.f_19796_;
        for (int i = 0; i < 10; i++) {
            BlockPos p = f_25725_.m_20183_().m_7918_(r.m_188503_(17) - 8, r.m_188503_(9) - 4, r.m_188503_(17) - 8);
            if (f_25725_.m_9236_().m_46859_(p)) return Vec3.m_82539_(p);
        }
        return null;
    }
}
