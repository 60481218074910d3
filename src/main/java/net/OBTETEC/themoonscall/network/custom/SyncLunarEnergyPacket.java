package net.OBTETEC.themoonscall.network.custom;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.OBTETEC.themoonscall.ability.ILunarAbility;
import net.OBTETEC.themoonscall.capability.ModCapabilities;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Snapshot of lunar energy, sent from server to client, with maps from ability name to cooldown
 * ticks and to active state.
 */
public record SyncLunarEnergyPacket(int energy, int maxEnergy, Map<String, Integer> abilityCooldowns, Map<String, Boolean> abilityActive) {
    /**
     * The write order (energy, max, entry count, then name/ticks/active entries) must match decode
     * exactly, or every later read is shifted.
     */
    public static void encode(SyncLunarEnergyPacket pkt, FriendlyByteBuf buf) {
        buf.writeInt(pkt.energy);
        buf.writeInt(pkt.maxEnergy);
        buf.writeInt(pkt.abilityCooldowns.size());
        pkt.abilityCooldowns.forEach((name, ticks) -> {
            buf.m_130070_(name);
            buf.writeInt(ticks);
            buf.writeBoolean(pkt.abilityActive.get(name));
        });
    }

    public static SyncLunarEnergyPacket decode(FriendlyByteBuf buf) {
        int energy = buf.readInt();
        int maxEnergy = buf.readInt();
        int size = buf.readInt();
        Map<String, Integer> cooldowns = new HashMap<>();
        Map<String, Boolean> active = new HashMap<>();
        for (int i = 0; i < size; i++) {
            String name = buf.m_130136_(64); // Set max string length to 64
            int ticks = buf.readInt();
            cooldowns.put(name, ticks);
            active.put(name, buf.readBoolean());
        }
        return new SyncLunarEnergyPacket(energy, maxEnergy, cooldowns, active);
    }

    /**
     * The update runs later through enqueueWork, but the packet is marked handled straight away.
     */
    public static void handle(SyncLunarEnergyPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {

            if (context.getDirection().getReceptionSide().isClient()) {
                Minecraft mc = Minecraft.m_91087_();
                if (mc.f_91074_ != null) {
                    mc.f_91074_.getCapability(ModCapabilities.LUNAR_ENERGY).ifPresent(cap -> {
                        // Update general values
                        cap.setLunarEnergy(pkt.energy);
                        cap.setMaxLunarEnergy(pkt.maxEnergy);

                        // Update ability cooldowns and active states from network data
                        for (Map.Entry<String, Integer> entry : pkt.abilityCooldowns.entrySet()) {
                            ILunarAbility ability = cap.getAbilities().get(entry.getKey());
                            if (ability != null) {
                                ability.getCooldown().setTicks(entry.getValue());
                                ability.setActive(pkt.abilityActive.get(entry.getKey()));
                            }
                        }
                    });
                }
            }
        });
        context.setPacketHandled(true);
    }
}
