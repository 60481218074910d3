// Part of the stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class RandomLookAroundGoal extends Goal {
    private final Mob mob;
    private float yaw;
    private int time;

    public RandomLookAroundGoal(Mob mob) {
        this.mob = mob;
        // Minecraft's also takes the move flag; here it can run alongside moving goals.
        flags.add(Flag.LOOK);
    }

    @Override public boolean m_8036_() { return mob.f_19796_.m_188501_() < 0.02F; } // canUse: now and then
    @Override public boolean m_8045_() { return time > 0; }

    @Override
    public void m_8056_() {
        yaw = mob.f_19796_.m_188501_() * 360F;
        time = 20 + mob.f_19796_.m_188503_(20);
    }

    @Override
    public void m_8037_() {
        time--;
        mob.f_20885_ = yaw;
    }
}
