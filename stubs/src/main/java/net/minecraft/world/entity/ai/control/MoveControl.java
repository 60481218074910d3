// Part of the stand-in for Minecraft.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MoveControl {
    protected final Mob mob;
    public double wantedX, wantedY, wantedZ, speedModifier;
    public boolean moving; // a wanted position was set for this tick

    public MoveControl(Mob mob) { this.mob = mob; }

    // setWantedPosition
    public void m_6849_(double x, double y, double z, double speed) {
        wantedX = x;
        wantedY = y;
        wantedZ = z;
        speedModifier = speed;
        moving = true;
    }

    // walks toward the wanted position, leaving the height to gravity
    public void tick() {
        if (!moving) return;
        moving = false;
        steer(false, speedModifier * mob.attr(Attributes.f_22279_));
    }

    // sets the velocity straight at the wanted position (not overshooting) and turns the body that way
    protected void steer(boolean vertical, double speed) {
        double dx = wantedX - mob.x, dy = vertical ? wantedY - mob.y : 0, dz = wantedZ - mob.z;
        double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
        double k = dist < 1.0E-4 ? 0 : Math.min(speed, dist) / dist;
        mob.m_20334_(dx * k, vertical ? dy * k : mob.m_20184_().f_82480_, dz * k);
        if (k > 0 && dx * dx + dz * dz > 1.0E-6) {
            mob.m_146922_((float) Math.toDegrees(Math.atan2(dz, dx)) - 90F);
            mob.f_20883_ = mob.m_146908_();
        }
    }
}
