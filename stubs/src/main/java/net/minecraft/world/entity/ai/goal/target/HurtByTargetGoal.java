// Part of the stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class HurtByTargetGoal extends TargetGoal {
    private int seenHitTick = -1;

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) { super(mob); }

    // canUse: a hit not yet answered, from a living attacker
    @Override
    public boolean m_8036_() {
        LivingEntity a = mob.m_21188_();
        if (a == null || !a.m_6084_() || mob.lastHurtByMobTick == seenHitTick) return false;
        target = a;
        return true;
    }

    @Override
    public void m_8056_() {
        seenHitTick = mob.lastHurtByMobTick;
        super.m_8056_();
    }
}
