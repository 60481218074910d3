/*
 * Client-side particle that circles its spawn point on a small ring while drifting upward, fading
 * in and out and growing over its life. The constructor fixes the centre and rolls random
 * per-particle speeds, start angle, peak opacity and lifetime. Each tick then recomputes position,
 * alpha and size from scratch out of the age-to-lifetime ratio, so the spawn velocity arguments
 * have no effect on where it goes. Provider is the factory that holds the sprite set and creates
 * one particle per spawn request.
 */
package net.OBTETEC.themoonscall.particle.custom;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

import org.jetbrains.annotations.Nullable;

public class LightBeamBlue extends TextureSheetParticle {
    private final SpriteSet spriteSet;
    /**
     * The centre stays fixed; each tick places the particle at an offset from it, so no movement
     * error builds up between ticks.
     */
    private final double centerX;
    private final double centerY;
    private final double centerZ;
    private double angle;
    /**
     * The tick shrinks this to 0.35 * 0.3 = 0.105 blocks as the ring radius.
     */
    private final double radius = 0.35;
    private final double rotationSpeed;
    private final double riseSpeed;
    private final float baseAlpha;

    protected LightBeamBlue(ClientLevel level, double x, double y, double z,
                            SpriteSet spriteSet, double xSpeed, double ySpeed, double zSpeed) {
        super(level, x, y, z, 0, 0, 0);
        this.spriteSet = spriteSet;
        this.centerX = x;
        this.centerY = y;
        this.centerZ = z;

        // Random starting angle for circular motion
        this.angle = level.f_46441_.m_188500_() * Math.PI * 2;

        // Particle properties
        this.rotationSpeed = 0.04 + level.f_46441_.m_188500_() * 0.03;
        this.riseSpeed = 0.01 + level.f_46441_.m_188500_() * 0.005;
        // Peak opacity falls between 0.7 and 1.0 and is reached once the fade-in ends.
        this.baseAlpha = 0.7f + level.f_46441_.m_188501_() * 0.3f;

        // Lifetime is 60 ticks plus a random number of extra ticks; age starts at zero.
        this.f_107225_ = 60 + level.f_46441_.m_188503_(40);
        this.f_107226_ = 0;

        // Physics
        this.f_172258_ = 0.96f;
        this.f_107663_ *= 0.25f + level.f_46441_.m_188501_() * 0.2f;

        this.m_108339_(spriteSet);
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        // Re-applies the sprite set each tick, after the parent tick has advanced the age.
        this.m_108339_(this.spriteSet);

        // Computed after the parent tick has counted f_107224_ up, so the final tick sees progress
        // 1.0 and alpha 0, never negative.
        float progress = (float) this.f_107224_ / this.f_107225_;

        // Slow circular motion around the center
        this.angle += rotationSpeed * 0.1; // rotate slower
        // The angle advances 0.004 to 0.007 radians per tick, so even a 99-tick particle turns at
        // most about 0.69 radians, well under a full circle.
        double currentRadius = radius * 0.3; // smaller opening
        double dx = Math.cos(angle) * currentRadius;
        double dz = Math.sin(angle) * currentRadius;

        // Slow upward drift
        double dy = riseSpeed * this.f_107224_ * 0.2; // move up gradually

        // Fade in at the start and out at the end of life
        if (progress < 0.1f) {
            // Fade-in over the first tenth of life: at progress 0.05 alpha is half of baseAlpha.
            this.f_107230_ = baseAlpha * (progress / 0.1f);
        } else if (progress > 0.9f) {
            // Fade-out over the last tenth: at progress 0.95 this gives 1 - 0.05 / 0.1 = 0.5, so
            // half of baseAlpha.
            this.f_107230_ = baseAlpha * (1.0f - (progress - 0.9f) / 0.1f);
        } else {
            this.f_107230_ = baseAlpha;
        }

        // Update position
        this.f_107212_ = centerX + dx;
        // Height grows linearly with age: with riseSpeed 0.012 at age 80, dy is 0.012 * 80 * 0.2 =
        // 0.192 blocks.
        this.f_107213_ = centerY + dy;
        this.f_107214_ = centerZ + dz;

        // Grow over the particle's lifetime
        float scale = 0.2f + progress * 0.3f;
        // Size runs from 0.2 at birth to 0.5 at the end, replacing the random size set in the
        // constructor from the first tick on.
        this.f_107663_ = scale;

        if (this.f_107224_ >= this.f_107225_) {
            this.m_107274_();
        }
    }

    @Override
    public int m_6355_(float partialTick) {
        // Returns one fixed packed light value, so brightness does not depend on partialTick or
        // the light level where the particle is.
        return 15728880;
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

        @Override
        @Nullable
        public Particle m_6966_(SimpleParticleType type, ClientLevel level,
                                double x, double y, double z,
                                double xSpeed, double ySpeed, double zSpeed) {
            return new LightBeamBlue(level, x, y, z, this.spriteSet, xSpeed, ySpeed, zSpeed);
        }
    }
}
