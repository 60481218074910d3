// Part of the stand-in for Minecraft: per-item cooldowns of one player, counted in ticks.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, Integer> ticksLeft = new HashMap<>();

    public void m_41524_(Item item, int ticks) { ticksLeft.put(item, ticks); } // addCooldown
    public boolean m_41519_(Item item) { return ticksLeft.getOrDefault(item, 0) > 0; } // isOnCooldown

    // tick
    public void m_41518_() {
        ticksLeft.replaceAll((item, t) -> t - 1);
        ticksLeft.values().removeIf(t -> t <= 0);
    }
}
