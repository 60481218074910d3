// Part of the stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class MeleeAttackGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speed;
    private int cooldown;

    public MeleeAttackGoal(PathfinderMob mob, double speed, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob;
        this.speed = speed;
        flags.add(Flag.MOVE);
        flags.add(Flag.LOOK);
    }

    // canUse: the mob has a living target
    @Override
    public boolean m_8036_() {
        LivingEntity t = mob.m_5448_();
        return t != null && t.m_6084_();
    }

    @Override public void m_8056_() { cooldown = 0; }
    @Override public void m_8041_() { mob.m_21573_().m_26573_(); }

    // chases the target and strikes once it is in reach, at most once per 20 ticks
    @Override
    public void m_8037_() {
        LivingEntity t = mob.m_5448_();
        if (t == null) return;
        mob.m_21573_().moveTo(t.x, t.y, t.z, speed);
        double reach = mob.m_20205_() * 2 * mob.m_20205_() * 2 + t.m_20205_();
        cooldown = Math.max(cooldown - 1, 0);
        if (cooldown == 0 && mob.m_20280_(t) <= reach) {
            cooldown = 20;
            mob.m_7327_(t);
        }
    }
}
