// Part of the stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.util.LandRandomPos;
import net.minecraft.world.phys.Vec3;

public class RandomStrollGoal extends Goal {
    protected final PathfinderMob f_25725_; // mob
    protected final double speed;
    private Vec3 wanted;

    public RandomStrollGoal(PathfinderMob mob, double speed) {
        this.f_25725_ = mob;
        this.speed = speed;
        flags.add(Flag.MOVE);
    }

    // canUse: one chance in 120 each tick, and somewhere to go
    @Override
    public boolean m_8036_() {
        // Minecraft's also skips while the mob is ridden or idle for 100 ticks or more; here only
        // the roll decides.
        if (f_25725_.f_19796_.m_188503_(120) != 0) return false;
        wanted = m_7037_();
        return wanted != null;
    }

    @Override public boolean m_8045_() { return !f_25725_.m_21573_().isDone(); }
    @Override public void m_8056_() { f_25725_.m_21573_().moveTo(wanted.f_82479_, wanted.f_82480_, wanted.f_82481_, speed); }
    @Override public void m_8041_() { f_25725_.m_21573_().m_26573_(); }
    protected Vec3 m_7037_() { return LandRandomPos.m_148488_(f_25725_, 10, 7); } // getPosition
}
