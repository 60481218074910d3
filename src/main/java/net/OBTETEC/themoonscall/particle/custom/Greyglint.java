/*
 * Makes a client-side textured particle that keeps the exact speed it was spawned with and picks
 * its sprite from a shared sprite set. The constructor fixes its motion, a random lifetime and a
 * random scale. Each tick advances the base particle, re-picks the sprite and lowers the alpha in
 * step with age. The nested Provider builds one glint per spawn request from the same sprite set.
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

/**
 * Small grey glint the celestial mobs give off. It keeps the speed it was spawned with, slowing
 * down, and fades out over its life.
 */
public class Greyglint extends TextureSheetParticle {
    /**
     * Kept because the sprite is re-picked from it on every tick, not only at creation.
     */
    private final SpriteSet spriteSet;

    protected Greyglint(ClientLevel level, double x, double y, double z,
                        SpriteSet spriteSet, double xSpeed, double ySpeed, double zSpeed) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
        // Overwrites whatever the base constructor stored, so the glint moves exactly as the
        // spawner asked.
        this.f_107215_ = xSpeed;
        this.f_107216_ = ySpeed;
        this.f_107217_ = zSpeed;
        this.spriteSet = spriteSet;

        // This is 20 to 39 ticks.
        this.f_107225_ = 20 + level.f_46441_.m_188503_(20);
        this.f_107226_ = 0;
        this.f_172258_ = 0.96f;
        // Multiplied by 0.5 plus half of a random draw, so each glint comes out at a different
        // scale.
        this.f_107663_ *= 0.5f + level.f_46441_.m_188501_() * 0.5f;

        // Picks the first sprite now, so the particle has a texture before its first tick.
        this.m_108339_(spriteSet);
    }

    @Override
    public void m_5989_() {
        // The base tick runs first, so age has already advanced when alpha is computed. With a
        // 30-tick life, age 15 gives alpha 0.5 and age 30 gives 0.
        super.m_5989_();
        this.m_108339_(this.spriteSet);

        // Fades from full to 0 over the particle's life, never below 0 on the last tick.
        this.f_107230_ = Math.max(0.0f, 1.0f - (float) this.f_107224_ / this.f_107225_);
    }

    @Override
    public int m_6355_(float partialTick) {
        return 15728880;
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    /**
     * Built once with the sprite set for the particle type. It passes position and speed through
     * unchanged.
     */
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
            return new Greyglint(level, x, y, z, this.spriteSet, xSpeed, ySpeed, zSpeed);
        }
    }
}
