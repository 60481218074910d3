// Part of the stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    private final Class<T> type;
    private final int interval;
    private final Predicate<LivingEntity> selector;

    public NearestAttackableTargetGoal(Mob mob, Class<T> type, int interval, boolean mustSee, boolean mustReach, Predicate<LivingEntity> selector) {
        super(mob);
        this.type = type;
        this.interval = interval;
        this.selector = selector;
    }

    // canUse: one chance in `interval`, then the nearest living entity of the type in follow range that the selector accepts
    @Override
    public boolean m_8036_() {
        if (interval > 0 && mob.f_19796_.m_188503_(interval) != 0) return false;
        double r = range();
        target = mob.m_9236_().m_45976_(type, mob.m_20191_().m_82400_(r)).stream()
                .filter(e -> e != mob && e.m_6084_() && mob.m_20280_(e) <= r * r && (selector == null || selector.test(e)))
                .min(Comparator.comparingDouble(mob::m_20280_)).orElse(null);
        return target != null;
    }
}
