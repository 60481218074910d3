// Part of the stand-in for Minecraft.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public int permissionLevel; // the operator level the server gives this player: 0 for none

    public ServerPlayer(ServerLevel level) { super(level); }
}
