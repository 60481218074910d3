// Part of the stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.server.level.ServerLevel;

public interface NeutralMob {
    int m_6784_(); // getRemainingPersistentAngerTime
    void m_7870_(int time); // setRemainingPersistentAngerTime
    UUID m_6120_(); // getPersistentAngerTarget
    void m_6925_(UUID target); // setPersistentAngerTarget
    void m_6825_(); // startPersistentAngerTimer

    // updatePersistentAnger: counts the anger down and, when it runs out, forgets the anger target
    // and stops attacking
    default void m_21666_(ServerLevel level, boolean onlyTamed) {
        if (m_6784_() <= 0) return;
        m_7870_(m_6784_() - 1);
        if (m_6784_() > 0) return;
        m_6925_(null);
        if (this instanceof Mob mob) mob.m_6710_(null);
    }

    // isAngryAt: the stored target, while anger lasts
    default boolean m_21674_(LivingEntity target) { return m_6784_() > 0 && target.m_20148_().equals(m_6120_()); }
}
