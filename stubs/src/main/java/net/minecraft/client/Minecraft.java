// Part of the stand-in for Minecraft.
// The one client of the single-player JVM.
package net.minecraft.client;

import java.io.IOException;
import java.io.InputStream;

import net.minecraft.client.gui.Font;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.resources.ResourceLocation;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer f_91074_; // player, null until a player joins
    public ClientLevel f_91073_; // level
    public final Options f_91066_ = new Options(); // options
    public final Font f_91062_ = new Font(); // font
    public final ItemRenderer itemRenderer = new ItemRenderer();
    public final SoundManager soundManager = new SoundManager();
    public final ParticleEngine particleEngine = new ParticleEngine();

    public static Minecraft m_91087_() { return INSTANCE; } // getInstance

    public ItemRenderer m_91291_() { return itemRenderer; } // getItemRenderer
    public SoundManager m_91106_() { return soundManager; } // getSoundManager
    public BlockEntityRenderDispatcher m_167982_() { return new BlockEntityRenderDispatcher(); } // getBlockEntityRenderDispatcher
    public EntityModelSet m_167973_() { return new EntityModelSet(); } // getEntityModels

    /** Reads assets/<namespace>/<path> from the class path; a missing file fails as in the game. */
    public static byte[] asset(ResourceLocation location) {
        String path = "assets/" + location.m_135827_() + "/" + location.m_135815_();
        try (InputStream in = Minecraft.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) throw new IllegalStateException("Missing resource " + location + " (" + path + ")");
            return in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + path, e);
        }
    }
}
