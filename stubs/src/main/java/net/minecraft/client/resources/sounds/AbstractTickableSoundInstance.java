// Part of the stand-in for Minecraft.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public abstract class AbstractTickableSoundInstance implements SoundInstance {
    public final SoundEvent sound;
    public final SoundSource source;
    protected final RandomSource random;
    protected boolean f_119578_; // looping
    protected int f_119579_; // delay
    protected float f_119573_ = 1.0f; // volume
    protected float f_119574_ = 1.0f; // pitch
    protected boolean f_119582_; // relative: placed at the listener rather than at the origin
    private boolean stopped;

    protected AbstractTickableSoundInstance(SoundEvent sound, SoundSource source, RandomSource random) {
        this.sound = sound;
        this.source = source;
        this.random = random;
    }

    public abstract void m_7788_(); // tick

    protected final void m_119609_() { stopped = true; } // stop

    public boolean isStopped() { return stopped; }
    public boolean looping() { return f_119578_; }
    /**
     * volume() and pitch() give the raw fields; Minecraft's getters scale them by the resolved
     * sound's sampled volume and pitch.
     */
    public float volume() { return f_119573_; }
    public float pitch() { return f_119574_; }
    public boolean relative() { return f_119582_; }
}
