/*
 * Defines a plain item whose only added behaviour is one line of italic aqua flavour text in its
 * tooltip.
 */
package net.OBTETEC.themoonscall.item.custom;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class MoonGemItem extends Item {

    public MoonGemItem(Properties properties) {
        super(properties);
    }
    @Override
    public void m_7373_(ItemStack stack, Level world, List<Component> tooltip, TooltipFlag flag) {
        // Both styles are applied in turn to the same component, so the line is aqua and italic.
        tooltip.add(Component.m_237113_("Through my body, you can see her light")
                .m_130940_(ChatFormatting.AQUA)
                .m_130940_(ChatFormatting.ITALIC));
    }
}
