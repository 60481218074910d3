// Part of the stand-in for Minecraft.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix4f;

public abstract class TextureSheetParticle extends Particle {
    protected float f_107663_ = 0.1f; // quadSize
    public ResourceLocation sprite;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z) {
        super(level, x, y, z);
    }

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        super(level, x, y, z, xd, yd, zd);
    }

    public void m_108339_(SpriteSet sprites) { sprite = sprites.get(f_107224_, f_107225_); } // setSpriteFromAge

    public float size() { return f_107663_; }

    /**
     * Faces +Z, ignores partialTick and uses whole-texture UVs; Minecraft turns the quad toward
     * the camera, lerps position and uses the sprite's atlas UVs.
     */
    @Override
    public void m_5744_(VertexConsumer buffer, Camera camera, float partialTick) { // render: one square facing +Z
        Matrix4f identity = new Matrix4f();
        float cx = (float) (f_107212_ - camera.position.f_82479_);
        float cy = (float) (f_107213_ - camera.position.f_82480_);
        float cz = (float) (f_107214_ - camera.position.f_82481_);
        float[][] corners = {{-1, -1}, {-1, 1}, {1, 1}, {1, -1}};
        for (float[] c : corners) {
            buffer.m_252986_(identity, cx + c[0] * f_107663_, cy + c[1] * f_107663_, cz)
                    .m_7421_((c[0] + 1) / 2, (c[1] + 1) / 2).m_6122_(255, 255, 255, (int) (f_107230_ * 255))
                    .m_85969_(m_6355_(partialTick)).m_5752_();
        }
    }
}
