// Part of the stand-in for Minecraft.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    public static class Pose {
        final Matrix4f pose;
        final Matrix3f normal;

        Pose(Matrix4f pose, Matrix3f normal) {
            this.pose = pose;
            this.normal = normal;
        }

        public Matrix4f m_252922_() { return pose; } // pose
        public Matrix3f m_252943_() { return normal; } // normal
    }

    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new Pose(new Matrix4f(), new Matrix3f()));
    }

    public void m_85836_() { // pushPose
        Pose top = poses.peek();
        poses.push(new Pose(new Matrix4f(top.pose), new Matrix3f(top.normal)));
    }

    public void m_85849_() { // popPose
        if (poses.size() == 1) throw new IllegalStateException("popPose without pushPose");
        poses.pop();
    }

    public void m_85837_(double x, double y, double z) { m_252880_((float) x, (float) y, (float) z); } // translate

    public void m_252880_(float x, float y, float z) { poses.peek().pose.translate(x, y, z); } // translate

    /**
     * Only the position matrix is scaled here; Minecraft's PoseStack also changes the normal
     * matrix, flipping it for a negative uniform scale and inverting non-uniform factors.
     */
    public void m_85841_(float x, float y, float z) { poses.peek().pose.scale(x, y, z); } // scale

    public void m_252781_(Quaternionf rotation) { // mulPose
        poses.peek().pose.rotate(rotation);
        poses.peek().normal.rotate(rotation);
    }

    public Pose m_85850_() { return poses.peek(); } // last

}
