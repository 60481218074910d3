// Part of the stand-in for Minecraft.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22276_ = new Attribute("minecraft:f_22276_", 20.0); // MAX_HEALTH
    /**
     * Several defaults here differ from Minecraft's, and none is clamped to a range.
     */
    public static final Attribute f_22277_ = new Attribute("minecraft:f_22277_", 16.0); // FOLLOW_RANGE
    public static final Attribute f_22279_ = new Attribute("minecraft:f_22279_", 0.0); // MOVEMENT_SPEED
    public static final Attribute f_22280_ = new Attribute("minecraft:f_22280_", 0.0); // FLYING_SPEED
    public static final Attribute f_22281_ = new Attribute("minecraft:f_22281_", 0.0); // ATTACK_DAMAGE
    public static final Attribute f_22282_ = new Attribute("minecraft:f_22282_", 0.0); // ATTACK_KNOCKBACK
    public static final Attribute f_22283_ = new Attribute("minecraft:f_22283_", 0.0); // ATTACK_SPEED
}
