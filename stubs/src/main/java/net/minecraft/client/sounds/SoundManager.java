// Part of the stand-in for Minecraft.
// Keeps every sound given to it; tick() ticks the playing ones.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;

public class SoundManager {
    public final List<SoundInstance> played = new ArrayList<>();

    public void m_120367_(SoundInstance sound) { played.add(sound); } // play

    public void tick() {
        for (SoundInstance sound : played) {
            if (sound instanceof AbstractTickableSoundInstance t && !t.isStopped()) t.m_7788_();
        }
    }
}
