/*
 * Owns the mod's one network channel and registers its one packet, SyncLunarEnergyPacket, for the
 * server-to-client direction only.
 */
package net.OBTETEC.themoonscall.network;

import java.util.Optional;

import net.OBTETEC.themoonscall.network.custom.SyncLunarEnergyPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {
    private static final String PROTOCOL_VERSION = "1";

    /**
     * Client and server must both report "1" through these version checks, or the channel rejects
     * the connection. The string needs changing when the packet format changes.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("themoonscall", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    /**
     * Post-incremented on each registration, so packets get ids 0, 1, 2 in registration order.
     * That order must be the same on both sides.
     */
    private static int packetId = 0;

    public static void register() {
        CHANNEL.registerMessage(packetId++, SyncLunarEnergyPacket.class,
                SyncLunarEnergyPacket::encode,
                SyncLunarEnergyPacket::decode,
                SyncLunarEnergyPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT));
    }
}
