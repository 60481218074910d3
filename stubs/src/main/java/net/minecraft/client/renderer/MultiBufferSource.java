// Part of the stand-in for Minecraft.
// One recording VertexConsumer for each render type asked for.
package net.minecraft.client.renderer;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;

public class MultiBufferSource {
    public final Map<RenderType, VertexConsumer> buffers = new LinkedHashMap<>();

    public VertexConsumer m_6299_(RenderType type) { // getBuffer: the texture must exist
        return buffers.computeIfAbsent(type, t -> {
            if (t.texture() != null) Minecraft.asset(t.texture());
            return new VertexConsumer();
        });
    }
}
