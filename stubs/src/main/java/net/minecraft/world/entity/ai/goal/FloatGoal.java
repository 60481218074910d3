// Part of the stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class FloatGoal extends Goal {
    private final Mob mob;

    public FloatGoal(Mob mob) {
        this.mob = mob;
        flags.add(Flag.JUMP);
    }

    @Override public boolean m_8036_() { return mob.m_20069_(); }

    // swims upward while in water
    @Override
    public void m_8037_() {
        Vec3 v = mob.m_20184_();
        mob.m_20334_(v.f_82479_, v.f_82480_ + 0.04, v.f_82481_);
    }
}
