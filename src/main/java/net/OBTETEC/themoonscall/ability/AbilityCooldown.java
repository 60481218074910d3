/*
 * Counts an ability's cooldown down in ticks: start() sets the count to the fixed maximum, each
 * tick() lowers it by one until it reaches zero, and callers read the count as a flag, a raw
 * number or a fraction.
 */
package net.OBTETEC.themoonscall.ability;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;

public class AbilityCooldown {
    private int cooldownTicks = 0;
    private final int maxCooldown;

    public AbilityCooldown(int maxCooldown) {
        this.maxCooldown = maxCooldown;
    }

    public void start() {
        cooldownTicks = maxCooldown;
    }

    public void tick() {
        if (cooldownTicks > 0) cooldownTicks--;
    }

    public boolean isOnCooldown() {
        return cooldownTicks > 0;
    }

    public int getCooldownTicks() {
        return cooldownTicks;
    }

    public void setTicks(int ticks) {
        // Clamps into 0..maxCooldown, so with a max of 160 an input of 200 stores 160 and -5
        // stores 0.
        this.cooldownTicks = Math.max(0, Math.min(ticks, maxCooldown));
    }

    public int getMaxCooldown() {
        return maxCooldown;
    }

    public float getFraction() {
        // Remaining share of the full cooldown, e.g. 80 of 160 ticks gives 0.5.
        return (float) cooldownTicks / maxCooldown;
    }

    public void syncToPlayerCooldown(ServerPlayer player, Item item) {
        player.m_36335_().m_41524_(item, maxCooldown);
    }
}
