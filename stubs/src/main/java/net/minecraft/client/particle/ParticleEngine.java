// Part of the stand-in for Minecraft.
// The client's live particles, made by the registered providers.
package net.minecraft.client.particle;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;

public class ParticleEngine {
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }

    public final List<Particle> particles = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public Particle add(ParticleOptions options, double x, double y, double z, double xs, double ys, double zs) {
        ParticleProvider<ParticleOptions> provider = (ParticleProvider<ParticleOptions>) RegisterParticleProvidersEvent.PROVIDERS.get(options.getType());
        if (provider == null) return null;
        Particle particle = provider.m_6966_(options, Minecraft.m_91087_().f_91073_, x, y, z, xs, ys, zs);
        // Listed at once, so it ticks on the next tick() call; Minecraft's ParticleEngine queues
        // new particles and moves them in on its next tick.
        if (particle != null) particles.add(particle);
        return particle;
    }

    public void tick() {
        for (Particle particle : new ArrayList<>(particles)) particle.m_5989_();
        particles.removeIf(p -> p.removed);
    }

    /** Reads assets/<ns>/particles/<path>.json and checks that each listed texture exists. */
    public static SpriteSet loadSprites(ResourceLocation particleId) {
        byte[] json = Minecraft.asset(new ResourceLocation(particleId.m_135827_(), "particles/" + particleId.m_135815_() + ".json"));
        JsonObject root = JsonParser.parseString(new String(json, StandardCharsets.UTF_8)).getAsJsonObject();
        List<ResourceLocation> sprites = new ArrayList<>();
        root.getAsJsonArray("textures").forEach(e -> {
            ResourceLocation tex = new ResourceLocation(e.getAsString());
            Minecraft.asset(new ResourceLocation(tex.m_135827_(), "textures/particle/" + tex.m_135815_() + ".png"));
            sprites.add(tex);
        });
        return new SpriteSet(sprites);
    }
}
