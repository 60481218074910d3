/*
 * Builds the /lunarenergy command tree for the player who runs it. get reports the current energy
 * in chat, and add changes it by a signed integer, then sends the new energy and max to that
 * player's client in a SyncLunarEnergyPacket. Both branches act only when the player has the lunar
 * energy capability, and both return 1.
 */
package net.OBTETEC.themoonscall.commands.custom;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.HashMap;

import net.OBTETEC.themoonscall.capability.ModCapabilities;
import net.OBTETEC.themoonscall.capability.custom.ILunarEnergy;
import net.OBTETEC.themoonscall.network.NetworkHandler;
import net.OBTETEC.themoonscall.network.custom.SyncLunarEnergyPacket;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.network.PacketDistributor;

public class LunarEnergyCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("lunarenergy")

                // /lunarenergy get
                .then(Commands.m_82127_("get")
                        .executes(context -> {
                            // get has no permission requirement, unlike add.
                            Player player = context.getSource().m_81375_();
                            LazyOptional<ILunarEnergy> cap = player.getCapability(ModCapabilities.LUNAR_ENERGY);
                            // If the capability is absent nothing is reported, yet the command
                            // still returns 1.
                            cap.ifPresent(lunarEnergy -> {
                                int energy = lunarEnergy.getLunarEnergy();
                                context.getSource().m_288197_(() -> Component.m_237113_("Lunar Energy: " + energy), false);
                            });
                            return 1;
                        })
                )

                // /lunarenergy add <amount>, for operators only
                .then(Commands.m_82127_("add").requires(source -> source.m_6761_(2))
                        .then(Commands.m_82129_("amount", IntegerArgumentType.integer())
                                .executes(context -> {
                                    ServerPlayer player = context.getSource().m_81375_();
                                    // Any int is accepted, negatives included; addLunarEnergy
                                    // clamps the result, so at 95 of 100 adding 20 leaves 100.
                                    int amount = IntegerArgumentType.getInteger(context, "amount");

                                    player.getCapability(ModCapabilities.LUNAR_ENERGY).ifPresent(lunarEnergy -> {
                                        // Energy is changed first, so the packet below reads the
                                        // clamped result; its two maps are sent empty.
                                        lunarEnergy.addLunarEnergy(amount);

                                        // sincroniza con cliente
                                        NetworkHandler.CHANNEL.send(
                                                PacketDistributor.PLAYER
                                                        .with(() -> player),
                                                new SyncLunarEnergyPacket(
                                                        lunarEnergy.getLunarEnergy(),
                                                        lunarEnergy.getMaxLunarEnergy(),
                                                        new HashMap<>(),
                                                        new HashMap<>()
                                                )
                                        );
                                    });

                                    // The message repeats the requested amount, not the clamped
                                    // change, and is sent even when the capability is absent.
                                    context.getSource().m_288197_(() -> Component.m_237113_("Added " + amount + " Lunar Energy"), false);
                                    return 1;
                                })
                        )
                )
        );
    }
}
