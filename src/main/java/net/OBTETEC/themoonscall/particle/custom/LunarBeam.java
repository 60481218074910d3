/*
 * Short-lived particle meant to stretch from a start point to its own position. The three speed
 * values of the spawn call are reused as the start coordinates, and each render call derives the
 * direction from start to the current position. It lives six ticks, and Provider builds one per
 * spawn request.
 */
package net.OBTETEC.themoonscall.particle.custom;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class LunarBeam extends Particle {

    private final Vec3 start;

    protected LunarBeam(ClientLevel level, double x, double y, double z, SpriteSet spriteSet, double sx, double sy, double sz) {
        super(level, x, y, z);
        // sx, sy and sz are taken as the world coordinates of the start point, not as a velocity.
        this.start = new Vec3(sx, sy, sz);
        this.f_107225_ = 6; // short life
    }

    @Override
    public void m_5744_(VertexConsumer pBuffer, Camera pRenderInfo, float pPartialTicks) {
        // Direction from the start point to the particle position; nothing is drawn yet
        Vec3 end = new Vec3(f_107212_, f_107213_, f_107214_);
        // dir is end minus start: start (0, 64, 0) and position (2, 65, 0) give (2, 1, 0).
        Vec3 dir = end.m_82546_(start);
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public Provider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Nullable
        @Override
        public Particle m_6966_(SimpleParticleType pType, ClientLevel pLevel,
                                double pX, double pY, double pZ,
                                double pXSpeed, double pYSpeed, double pZSpeed) {
            // The speed arguments are passed through unchanged, so whoever spawns this particle
            // puts the beam's start point in those slots.
            return new LunarBeam(pLevel, pX, pY, pZ, spriteSet, pXSpeed, pYSpeed, pZSpeed);
        }
    }
}
