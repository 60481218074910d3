// Part of the stand-in for Minecraft: the client's copy of the level.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public final List<Packet<?>> received = new ArrayList<>(); // block entity update packets from the server

    public ClientLevel() {
        super(true);
    }

    // addParticle: made by the provider registered for its type
    @Override
    public void m_7106_(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz) {
        super.m_7106_(type, x, y, z, dx, dy, dz);
        Minecraft.m_91087_().particleEngine.add(type, x, y, z, dx, dy, dz);
    }
}
