package net.OBTETEC.themoonscall.network;

import java.util.HashMap;
import java.util.Map;

import net.OBTETEC.themoonscall.capability.ModCapabilities;
import net.OBTETEC.themoonscall.network.custom.SyncLunarEnergyPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.PacketDistributor;

/**
 * Sends one player's lunar energy, maximum and per-ability cooldown ticks and active states from
 * the server to that player's client only. Nothing is sent when the capability is absent.
 */
public class LunarEnergySyncHelper {
    public static void sync(ServerPlayer player) {
        player.getCapability(ModCapabilities.LUNAR_ENERGY).ifPresent(cap -> {
            Map<String, Integer> cooldowns = new HashMap<>();
            Map<String, Boolean> active = new HashMap<>();
            cap.getAbilities().forEach((name, ability) -> {
                cooldowns.put(name, ability.getCooldown().getCooldownTicks());
                active.put(name, ability.isActive());
            });
            NetworkHandler.CHANNEL.send(
                    PacketDistributor.PLAYER.with(() -> player),
                    new SyncLunarEnergyPacket(
                            cap.getLunarEnergy(),
                            cap.getMaxLunarEnergy(),
                            cooldowns,
                            active
                    )
            );
        });
    }


}
