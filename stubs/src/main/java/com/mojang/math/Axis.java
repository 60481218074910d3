// Part of the stand-in for Minecraft.
package com.mojang.math;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class Axis {
    public static final Axis f_252529_ = new Axis(new Vector3f(1, 0, 0)); // X axis
    public static final Axis f_252436_ = new Axis(new Vector3f(0, 1, 0)); // Y axis
    public static final Axis f_252403_ = new Axis(new Vector3f(0, 0, 1)); // Z axis

    private final Vector3f axis;

    private Axis(Vector3f axis) {
        this.axis = axis;
    }

    public Quaternionf m_252977_(float degrees) { // rotationDegrees
        return new Quaternionf().rotationAxis((float) Math.toRadians(degrees), axis);
    }
}
