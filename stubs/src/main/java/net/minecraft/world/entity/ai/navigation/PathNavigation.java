// Part of the stand-in for Minecraft.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    protected final Mob mob;
    protected final Level level;
    public Vec3 target; // where the mob is headed, null when done
    public double speed;
    private int ticks;

    public PathNavigation(Mob mob, Level level) {
        this.mob = mob;
        this.level = level;
    }

    public boolean moveTo(double x, double y, double z, double speed) {
        target = new Vec3(x, y, z);
        this.speed = speed;
        ticks = 0;
        return true;
    }

    public boolean isDone() { return target == null; }
    public void m_26573_() { target = null; } // stop

    // ground walkers only need to reach the spot across
    protected boolean reached() {
        double dx = target.f_82479_ - mob.x, dz = target.f_82481_ - mob.z;
        return dx * dx + dz * dz < 0.25;
    }

    // steers the move control toward the target each tick until reached, giving up after 200 ticks
    public void tick() {
        if (target == null) return;
        if (reached() || ++ticks > 200) { target = null; return; }
        mob.m_21566_().m_6849_(target.f_82479_, target.f_82480_, target.f_82481_, speed);
    }
}
