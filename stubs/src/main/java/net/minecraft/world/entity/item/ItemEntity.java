// Part of the stand-in for Minecraft.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Has no pickup delay, merging or despawn timer, unlike Minecraft's.
 */
public class ItemEntity extends Entity {
    private final ItemStack item;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super(null, level);
        width = height = 0.25F;
        m_6021_(x, y, z);
        this.item = item;
    }

    @Override protected void m_8097_() {}

    public ItemStack m_32055_() { return item; } // getItem
}
