/*
 * Contract for a player ability that is ticked on the server with the player's lunar energy,
 * switched active or inactive, and paced by an AbilityCooldown; the damage and movement-input
 * hooks do nothing by default.
 */
package net.OBTETEC.themoonscall.ability;

import net.OBTETEC.themoonscall.capability.custom.ILunarEnergy;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.event.MovementInputUpdateEvent;

public interface ILunarAbility {
    void tick(ServerPlayer player, ILunarEnergy cap);

    boolean isActive();

    void setActive(boolean active);

    AbilityCooldown getCooldown();

    default boolean onDamage(ServerPlayer player, float amount) {
        return false;
    }

    default void onInputUpdate(Player player, MovementInputUpdateEvent event) {
    }

}
