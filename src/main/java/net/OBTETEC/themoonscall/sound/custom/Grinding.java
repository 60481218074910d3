package net.OBTETEC.themoonscall.sound.custom;

import net.OBTETEC.themoonscall.sound.ModSounds;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

/**
 * Looping sound tied to one player; the player is kept so every update can check that player's
 * state and end this sound.
 */
public class Grinding extends AbstractTickableSoundInstance {

    private final Player player;

    public Grinding(Player player) {
        super(ModSounds.GRINDING.get(), SoundSource.PLAYERS, SoundInstance.m_235150_());
        this.player = player;
        this.f_119578_ = true;
        this.f_119579_ = 0;
        this.f_119573_ = 1.0F;
        this.f_119574_ = 1.0F;
        // Played relative to the listener, the grinding player itself, wherever it stands.
        this.f_119582_ = true;
    }

    @Override
    public void m_7788_() {
        if (!player.m_6117_()) {
            // Stop the sound when the player stops using an item
            m_119609_();
        }
    }
}
