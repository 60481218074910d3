// Part of the stand-in for Minecraft.
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
    public final Attribute attribute;
    public double value; // base value; the stand-in has no modifiers

    public AttributeInstance(Attribute attribute, double value) {
        this.attribute = attribute;
        this.value = value;
    }

    public void m_22100_(double v) { value = v; } // setBaseValue
}
