/*
 * Makes an animated item that toggles the player's Immortality lunar ability on right-click and
 * stores the on/off state as an "Active" flag in the stack's tag. The server-side use handler
 * flips the ability and the flag together. When switching off, it also puts the item on an
 * eight-second cooldown and pushes lunar energy data to the client. The GeckoLib animation
 * predicate reads the same flag to pick which rotation loop plays. Rendering goes to
 * EternalMonolithRenderer through the client item extension.
 */
package net.OBTETEC.themoonscall.item.custom;

import java.util.List;
import java.util.function.Consumer;

import net.OBTETEC.themoonscall.ability.ILunarAbility;
import net.OBTETEC.themoonscall.capability.ModCapabilities;
import net.OBTETEC.themoonscall.item.ModItems;
import net.OBTETEC.themoonscall.item.client.renderer.EternalMonolithRenderer;
import net.OBTETEC.themoonscall.network.LunarEnergySyncHelper;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class EternalMonolithItem extends Item implements GeoItem {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public EternalMonolithItem(Properties props) {
        super(props);
        // Done once in the constructor, since one item instance serves every stack of this item.
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // The client side gets the stack back untouched, so the ability and tag changes below
        // happen only on the server.
        if (level.m_5776_()) return InteractionResultHolder.m_19098_(stack);

        player.getCapability(ModCapabilities.LUNAR_ENERGY).ifPresent(cap -> {
            // If the player's capability has no "Immortality" entry, the item does nothing and the
            // stack's flag stays as it was.
            ILunarAbility immortality = cap.getAbilities().get("Immortality");
            if (immortality == null) return;

            // A stack with no tag or no flag reads as false, so a new monolith takes the
            // activation branch.
            boolean active = stack.m_41784_().m_128471_("Active");

            if (active) {
                immortality.setActive(false);
                stack.m_41784_().m_128379_("Active", false);

                if (player instanceof ServerPlayer serverPlayer) {
                    // Resets the player's motion state as petrification ends, including zero
                    // velocity, before the cooldown starts.
                    serverPlayer.m_20242_(false);
                    serverPlayer.m_20334_(0, 0, 0);
                    serverPlayer.m_6853_(true);
                    serverPlayer.f_19789_ = 0.0f;
                    serverPlayer.f_19864_ = true;
                    // 8 * 20 is 160 ticks, eight seconds at the standard 20 ticks per second. It
                    // is mirrored onto the player's item cooldown for this item, which the
                    // activation branch checks.
                    immortality.getCooldown().setTicks(8 * 20);
                    immortality.getCooldown().syncToPlayerCooldown(serverPlayer, ModItems.ETERNAL_MONOLITH.get());
                    level.m_5594_(null, player.m_20183_(), SoundEvents.f_12442_, SoundSource.PLAYERS, 1.0f, 1.0f);
                    // The sync comes after both the ability and the cooldown change, so the client
                    // receives the final state.
                    LunarEnergySyncHelper.sync(serverPlayer);
                }

            } else {
                // Activation needs the player on the ground and the item off cooldown; otherwise
                // the use changes nothing.
                if (!player.m_20096_()) return;
                if (player.m_36335_().m_41519_(ModItems.ETERNAL_MONOLITH.get())) return;

                immortality.setActive(true);
                stack.m_41784_().m_128379_("Active", true);
                // The activation sound plays for any player, while the sync below runs only for a
                // ServerPlayer.
                level.m_5594_(null, player.m_20183_(), SoundEvents.f_12447_, SoundSource.PLAYERS, 1.0f, 0.8f);

                if (player instanceof ServerPlayer serverPlayer) {
                    LunarEnergySyncHelper.sync(serverPlayer); // also sync on activation
                }
            }
        });

        return InteractionResultHolder.m_19090_(stack);
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        return Component.m_237113_("Eternal Monolith").m_130940_(ChatFormatting.AQUA);
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237113_("Death cannot claim what remains forever")
                .m_130940_(ChatFormatting.GRAY)
                .m_130940_(ChatFormatting.ITALIC));

        // The two usage lines appear only while Shift is held; otherwise a single hint line is
        // shown.
        if (Screen.m_96638_()) {
            tooltip.add(Component.m_237113_("Right-click to petrify yourself")
                    .m_130940_(ChatFormatting.DARK_GRAY));
            tooltip.add(Component.m_237113_("Grants invulnerability, but prevents all movement")
                    .m_130940_(ChatFormatting.DARK_GRAY));
        } else {
            tooltip.add(Component.m_237113_("§8Hold §eShift §8for more info")
                    .m_130940_(ChatFormatting.DARK_GRAY));
        }
    }


    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    private <T extends GeoAnimatable> PlayState predicate(AnimationState<T> state) {
        // Reads the same "Active" flag the use handler writes, from the stack GeckoLib supplies
        // with the animation state, so the loop switches when the flag flips.
        ItemStack stack = state.getData(DataTickets.ITEMSTACK);
        boolean active = stack.m_41784_().m_128471_("Active");

        if (active) {
            state.getController().setAnimation(RawAnimation.begin().thenLoop("eternal_monolith_rotate"));
        } else {
            state.getController().setAnimation(RawAnimation.begin().thenLoop("rite_catalyst_rotate"));
        }

        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    /**
     * Does nothing each tick; the item's state changes only through use.
     */
    @Override
    public void m_6883_(ItemStack itemStack, Level level, Entity entity, int slot, boolean selected) {
        // intentionally left blank
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            // Created once per extension object and returned on every call.
            private final EternalMonolithRenderer renderer = new EternalMonolithRenderer();

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return renderer;
            }
        });
    }
}
