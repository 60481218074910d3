// Part of the stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public abstract class TargetGoal extends Goal {
    protected final Mob mob;
    protected LivingEntity target;

    protected TargetGoal(Mob mob) {
        this.mob = mob;
        flags.add(Flag.TARGET);
    }

    protected double range() { return mob.attr(Attributes.f_22277_); }

    // canContinueToUse: the mob still targets this entity, alive and within follow range
    @Override
    public boolean m_8045_() {
        LivingEntity t = mob.m_5448_();
        return t != null && t == target && t.m_6084_() && mob.m_20280_(t) <= range() * range();
    }

    @Override public void m_8056_() { mob.m_6710_(target); }

    @Override
    public void m_8041_() {
        // Minecraft clears the mob's target on stop whatever it is; here only while it is still
        // this goal's.
        if (mob.m_5448_() == target) mob.m_6710_(null);
        target = null;
    }
}
