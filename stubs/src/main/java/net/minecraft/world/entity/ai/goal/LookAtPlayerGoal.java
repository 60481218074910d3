// Part of the stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends Goal {
    protected final Mob mob;
    private final Class<? extends LivingEntity> type;
    private final float range;
    private LivingEntity lookAt;
    private int time;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> type, float range) {
        this.mob = mob;
        this.type = type;
        this.range = range;
        flags.add(Flag.LOOK);
    }

    // canUse: now and then, when an entity of the type is within range
    @Override
    public boolean m_8036_() {
        if (mob.f_19796_.m_188501_() >= 0.02F) return false;
        lookAt = mob.m_9236_().m_45976_(type, mob.m_20191_().m_82400_(range)).stream()
                .filter(e -> e != mob && e.m_6084_() && mob.m_20280_(e) <= range * range)
                .min(Comparator.comparingDouble(mob::m_20280_)).orElse(null);
        return lookAt != null;
    }

    @Override public boolean m_8045_() { return time > 0 && lookAt.m_6084_() && mob.m_20280_(lookAt) <= range * range; }
    @Override public void m_8056_() { time = 40 + mob.f_19796_.m_188503_(40); }

    // turns the head toward the entity
    @Override
    public void m_8037_() {
        time--;
        // Sets head yaw at once, with no pitch; Minecraft's turns the head gradually through the
        // look control, pitch included.
        mob.f_20885_ = (float) Math.toDegrees(Math.atan2(lookAt.z - mob.z, lookAt.x - mob.x)) - 90F;
    }
}
