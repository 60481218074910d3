/*
 * Makes a grinding tool. Using it while either hand holds a moon remnant starts a 60-tick
 * eating-style use, with a grinding sound on the client. Finishing that use on the server turns
 * one remnant into one moon dust and costs the mortar one durability. Releasing early does
 * nothing, so only a full use grinds.
 */
package net.OBTETEC.themoonscall.item.custom;

import net.OBTETEC.themoonscall.item.ModItems;
import net.OBTETEC.themoonscall.sound.custom.Grinding;
import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class MortarAndPestleItem extends Item {

    /**
     * Length of a grind in ticks; 60 ticks is three seconds at 20 ticks per second.
     */
    private static final int USE_DURATION = 60;

    public MortarAndPestleItem(Properties properties) {
        super(properties);
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.EAT;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return USE_DURATION;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        Item ingredient = ModItems.MOON_REMNANT.get();
        ItemStack main = player.m_21205_();
        ItemStack off = player.m_21206_();

        // Without a remnant in either hand, the use never starts, so no grind can follow.
        if (main.m_41720_() == ingredient || off.m_41720_() == ingredient) {
            if (level.f_46443_) {
                Minecraft mc = Minecraft.m_91087_();
                // Started only on the client side, where the sound manager lives.
                mc.m_91106_().m_120367_(new Grinding(player));
            }
            player.m_6672_(hand);
            return InteractionResultHolder.m_19096_(player.m_21120_(hand));
        }

        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        // intentionally empty
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // Grinding happens only on the server; the client returns the stack unchanged.
        if (!level.f_46443_ && entity instanceof Player player) {
            Item ingredient = ModItems.MOON_REMNANT.get();
            Item resultItem = ModItems.MOON_DUST.get();

            ItemStack main = player.m_21205_();
            ItemStack off = player.m_21206_();
            ItemStack ingredientStack = null;

            // The main hand is checked first, so if both hands held a remnant, the main-hand one
            // would be used.
            if (main.m_41720_() == ingredient) {
                ingredientStack = main;
            } else if (off.m_41720_() == ingredient) {
                ingredientStack = off;
            }

            // If no remnant is left in either hand when the use ends, the grind is skipped and the
            // mortar takes no damage.
            if (ingredientStack == null) return stack;

            ingredientStack.m_41774_(1);
            ItemStack result = new ItemStack(resultItem);

            // When the inventory can't take the dust, it is dropped at the player instead.
            if (!player.m_36356_(result)) {
                player.m_36176_(result, false);
            }

            // One durability per grind; a mortar that breaks shows it breaking in the hand.
            stack.m_41622_(1, player, p -> p.m_21190_(p.m_7655_()));
            return stack;
        }

        return stack;
    }
}
