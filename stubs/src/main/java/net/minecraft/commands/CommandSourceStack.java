// Part of the stand-in for Minecraft.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class CommandSourceStack {
    public final Entity entity;
    /** Feedback sent to this source, recorded. */
    public final List<Component> messages = new ArrayList<>();

    /** Stand-in: a source run by the given entity, or by the server when null. */
    public CommandSourceStack(Entity entity) { this.entity = entity; }

    public ServerPlayer m_81375_() throws CommandSyntaxException { // getPlayerOrException
        if (entity instanceof ServerPlayer player) return player;
        throw new CommandSyntaxException("A player is required to run this command here");
    }

    // hasPermission: the server's own source has every level, a player the operator level it was given
    public boolean m_6761_(int level) { return (entity == null ? 4 : entity instanceof ServerPlayer p ? p.permissionLevel : 0) >= level; }

    public void m_288197_(Supplier<Component> message, boolean allowLogging) { messages.add(message.get()); } // sendSuccess
}
