// Part of the stand-in for Minecraft.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;

public abstract class Particle {
    protected final ClientLevel level;
    protected double f_107212_, f_107213_, f_107214_; // x, y, z
    protected double f_107215_, f_107216_, f_107217_; // xd, yd, zd: the speed
    protected int f_107224_; // age
    protected int f_107225_ = 20; // lifetime
    protected float f_107226_; // gravity
    protected float f_107230_ = 1.0f; // alpha
    protected float f_172258_ = 0.98f; // friction
    public boolean removed;

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.level = level;
        this.f_107212_ = x;
        this.f_107213_ = y;
        this.f_107214_ = z;
    }

    // with a speed: the given speed plus a random push, rescaled to a random length of at most 0.1
    protected Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        this(level, x, y, z);
        double px = xd + push(), py = yd + push(), pz = zd + push();
        double scale = 0.1 * level.f_46441_.m_188500_() / Math.max(Math.sqrt(px * px + py * py + pz * pz), 1.0E-7);
        this.f_107215_ = px * scale;
        this.f_107216_ = py * scale;
        this.f_107217_ = pz * scale;
    }

    private double push() { return (level.f_46441_.m_188500_() * 2 - 1) * 0.4; }

    public void m_5989_() { // tick: ages, falls by gravity, moves and slows; removed at end of life
        if (f_107224_++ >= f_107225_) {
            m_107274_();
            return;
        }
        f_107216_ -= 0.04 * f_107226_;
        f_107212_ += f_107215_;
        f_107213_ += f_107216_;
        f_107214_ += f_107217_;
        f_107215_ *= f_172258_;
        f_107216_ *= f_172258_;
        f_107217_ *= f_172258_;
    }

    public void m_107274_() { removed = true; } // remove

    public int m_6355_(float partialTick) { return 0; } // getLightColor (no light map here)

    public abstract void m_5744_(VertexConsumer buffer, Camera camera, float partialTick); // render

    public abstract ParticleRenderType m_7556_(); // getRenderType

    public double x() { return f_107212_; }
    public double y() { return f_107213_; }
    public double z() { return f_107214_; }
    public int age() { return f_107224_; }
    public int lifetime() { return f_107225_; }
    public float alpha() { return f_107230_; }
}
