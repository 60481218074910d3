// Part of the stand-in for Minecraft.
// Keeps every finished vertex instead of drawing it.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector4f;

public class VertexConsumer {
    public static class Vertex {
        public Vector3f pos = new Vector3f(), normal = new Vector3f();
        public int r = 255, g = 255, b = 255, a = 255, overlay, light;
        public float u, v;
    }

    public final List<Vertex> vertices = new ArrayList<>();
    private Vertex current = new Vertex();

    public VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) { // vertex
        Vector4f p = pose.transform(new Vector4f(x, y, z, 1));
        current.pos.set(p.x, p.y, p.z);
        return this;
    }

    public VertexConsumer m_6122_(int r, int g, int b, int a) { // color
        current.r = r; current.g = g; current.b = b; current.a = a;
        return this;
    }

    public VertexConsumer m_7421_(float u, float v) { current.u = u; current.v = v; return this; } // uv

    public VertexConsumer m_86008_(int overlay) { current.overlay = overlay; return this; } // overlayCoords

    public VertexConsumer m_85969_(int light) { current.light = light; return this; } // uv2 (packed light)

    public VertexConsumer m_252939_(Matrix3f normal, float x, float y, float z) { // normal
        current.normal = normal.transform(new Vector3f(x, y, z));
        return this;
    }

    /**
     * Fields never set keep their defaults (white, zero); Minecraft's BufferBuilder instead throws
     * when a vertex is ended without every element of its format.
     */
    public void m_5752_() { // endVertex
        vertices.add(current);
        current = new Vertex();
    }
}
