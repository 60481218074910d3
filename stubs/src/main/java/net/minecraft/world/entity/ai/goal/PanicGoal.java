// Part of the stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.util.LandRandomPos;
import net.minecraft.world.phys.Vec3;

public class PanicGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speed;
    private Vec3 wanted;

    public PanicGoal(PathfinderMob mob, double speed) {
        this.mob = mob;
        this.speed = speed;
        flags.add(Flag.MOVE);
    }

    // canUse: while the mob remembers who hurt it, and has somewhere to run
    @Override
    public boolean m_8036_() {
        if (mob.m_21188_() == null) return false;
        wanted = LandRandomPos.m_148488_(mob, 5, 4);
        return wanted != null;
    }

    @Override public boolean m_8045_() { return !mob.m_21573_().isDone(); }
    @Override public void m_8056_() { mob.m_21573_().moveTo(wanted.f_82479_, wanted.f_82480_, wanted.f_82481_, speed); }
}
