// Part of the stand-in for Minecraft.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class FlyingMoveControl extends MoveControl {
    private final boolean hoversInPlace;

    public FlyingMoveControl(Mob mob, int maxTurn, boolean hoversInPlace) {
        super(mob);
        this.hoversInPlace = hoversInPlace;
    }

    // flies at flying speed with gravity off; a flyer that does not hover gets gravity back when idle
    @Override
    public void tick() {
        if (moving) {
            moving = false;
            mob.m_20242_(true);
            steer(true, speedModifier * mob.attr(Attributes.f_22280_));
        } else if (!hoversInPlace) {
            mob.m_20242_(false);
        }
    }
}
