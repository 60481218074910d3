// Part of the stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Unlike Forge's Item, the constructor never calls initializeClient.
 */
public class Item implements ItemLike {
    public static final Map<Block, Item> f_41373_ = new HashMap<>(); // BY_BLOCK
    private final int maxStackSize;
    private final int maxDamage;
    private final Item craftingRemainder;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.craftingRemainder = properties.craftingRemainder;
    }

    @Override public Item m_5456_() { return this; } // asItem
    public int m_41459_() { return maxStackSize; } // getMaxStackSize
    public int m_41462_() { return maxDamage; } // getMaxDamage
    public Item m_41469_() { return craftingRemainder; } // getCraftingRemainingItem

    // use: passes by default
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; } // useOn
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) { return stack; } // finishUsingItem
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {} // releaseUsing
    public int m_8105_(ItemStack stack) { return 0; } // getUseDuration
    public UseAnim m_6164_(ItemStack stack) { return UseAnim.NONE; } // getUseAnimation
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {} // appendHoverText
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {} // inventoryTick

    // getName
    public Component m_7626_(ItemStack stack) {
        var id = ForgeRegistries.ITEMS.getKey(this);
        // An unregistered item throws here, and a '/' in the path stays; Minecraft gives
        // item.unregistered_sadface and turns '/' into '.'.
        return Component.m_237115_("item." + id.m_135827_() + "." + id.m_135815_());
    }

    // Forge: hands out the client-side extensions (custom renderers).
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {}

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        Item craftingRemainder;

        /**
         * Minecraft's stacksTo throws once durability is set; this stub has no such check.
         */
        public Properties m_41487_(int size) { maxStackSize = size; return this; } // stacksTo
        public Properties m_41495_(Item item) { craftingRemainder = item; return this; } // craftRemainder

        // durability
        public Properties m_41503_(int damage) {
            maxDamage = damage;
            maxStackSize = 1;
            return this;
        }
    }

    // builtInRegistryHolder: this item's registry entry, by its id in ForgeRegistries.ITEMS
    public net.minecraft.core.Holder.Reference<Item> m_204114_() {
        // A new holder is built on each call, where Minecraft keeps one per item, so holders from
        // two calls are distinct objects.
        return new net.minecraft.core.Holder.Reference<>(net.minecraft.resources.ResourceKey.m_135785_(ForgeRegistries.ITEMS.getRegistryKey(), ForgeRegistries.ITEMS.getKey(this)));
    }
}
