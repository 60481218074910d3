// Part of the stand-in for Minecraft.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class SmoothSwimmingMoveControl extends MoveControl {
    private final float inWaterSpeed, outsideWaterSpeed;

    public SmoothSwimmingMoveControl(Mob mob, int maxTurnX, int maxTurnY, float inWaterSpeed, float outsideWaterSpeed, boolean applyGravity) {
        super(mob);
        this.inWaterSpeed = inWaterSpeed;
        this.outsideWaterSpeed = outsideWaterSpeed;
    }

    // swims in all three axes in water; out of it, walks at the outside factor
    @Override
    public void tick() {
        if (!moving) return;
        moving = false;
        boolean water = mob.m_20069_();
        steer(water, speedModifier * mob.attr(Attributes.f_22279_) * (water ? inWaterSpeed : outsideWaterSpeed));
    }
}
