/*
 * Registers Forge game-bus handlers for the "themoonscall" mod that attach a lunar energy
 * capability to players and keep it updated. Player ticks charge energy while in moonlight and
 * tick abilities. Hurt and movement-input events let the player's abilities cancel damage or
 * freeze movement. Login, respawn and dimension changes push the capability state to the client. A
 * sneaking right-click with a Moon Remnant turns it into a Moon Gem, and client fog is tinted by
 * the alpha from SkyEffects.
 */
package net.OBTETEC.themoonscall.event;

import java.util.HashMap;
import java.util.Map;

import net.OBTETEC.themoonscall.ability.ILunarAbility;
import net.OBTETEC.themoonscall.capability.ModCapabilities;
import net.OBTETEC.themoonscall.capability.custom.LunarEnergyProvider;
import net.OBTETEC.themoonscall.client.SkyEffects;
import net.OBTETEC.themoonscall.item.ModItems;
import net.OBTETEC.themoonscall.network.LunarEnergySyncHelper;
import net.OBTETEC.themoonscall.network.NetworkHandler;
import net.OBTETEC.themoonscall.network.custom.SyncLunarEnergyPacket;
import net.OBTETEC.themoonscall.util.MoonPhaseHelper;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(modid = "themoonscall", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModEvents {

    @SubscribeEvent
    public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        // Only Player entities get the provider, so the getCapability(...).ifPresent calls in the
        // other handlers do nothing for any other entity.
        if (event.getObject() instanceof Player) {
            event.addCapability(ResourceLocation.fromNamespaceAndPath("themoonscall", "lunar_energy"), new LunarEnergyProvider());
        }
    }

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        Level level = event.getLevel();
        if (level.f_46443_) return;

        BlockPos pos = event.getPos();
        BlockState state = level.m_8055_(pos);
        Player player = event.getEntity();

        // The conversion needs the clicked block to be Blocks.f_50623_ and player.m_6144_() to
        // return true; any other click passes through untouched.
        if (state.m_60734_() == Blocks.f_50623_ && player.m_6144_()) {
            ItemStack hand = player.m_21120_(event.getHand());

            if (!hand.m_41619_() && hand.m_41720_() == ModItems.MOON_REMNANT.get()) {
                hand.m_41774_(1); // usunięcie Moon Remnant

                ItemStack gem = new ItemStack(ModItems.MOON_GEM.get());
                // When the inventory call returns false, the same gem stack is handed to m_36176_
                // instead, so the remnant is never consumed for nothing.
                if (!player.m_150109_().m_36054_(gem)) {
                    player.m_36176_(gem, false);
                }

                level.m_5594_(null, pos, SoundEvents.f_11998_, SoundSource.PLAYERS, 1.0F, 1.0F);
                // Cancelling with a SUCCESS result stops further handling of this click once the
                // gem has been given.
                event.setCanceled(true);
                event.setCancellationResult(InteractionResult.SUCCESS);
            }
        }
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        SkyEffects.clientTick();
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // PlayerTickEvent fires in both the START and END phases, so filtering to END charges
        // energy and ticks abilities once per tick, not twice.
        if (event.phase != TickEvent.Phase.END) return;
        Player player = event.player;
        if (player.m_9236_().m_5776_()) return;

        // Abilities are ticked on every END tick whether or not the player is in moonlight; only
        // charging depends on moonlight.
        player.getCapability(ModCapabilities.LUNAR_ENERGY).ifPresent(cap -> {
            // Ładowanie energii w świetle księżyca
            if (MoonPhaseHelper.isInMoonlight(player)) {
                float baseTicks = 0.01F;
                // The rate is divided by the phase multiplier: a multiplier of 2.0 gives 0.01 ×
                // 0.5 = 0.005 per tick, and 0.5 gives 0.02.
                float multiplier = 1.0F / MoonPhaseHelper.getMoonSpeedMultiplier(player.m_9236_());
                int before = cap.getLunarEnergy();
                cap.addTick(baseTicks * multiplier);
                // The integer energy is compared before and after the fractional add, so a sync
                // packet goes out only on ticks where getLunarEnergy() actually changed, not on
                // every moonlit tick.
                if (cap.getLunarEnergy() != before) {
                    LunarEnergySyncHelper.sync((ServerPlayer) player);
                }
            }

            // Aktualizacja umiejętności graczowi
            cap.tickAbilities((ServerPlayer) player);
        });
    }

    @SubscribeEvent
    public static void onDamage(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;

        player.getCapability(ModCapabilities.LUNAR_ENERGY).ifPresent(cap -> {
            // The first ability whose onDamage returns true cancels the hit and ends the loop, so
            // later abilities in the map's iteration order never see that damage.
            for (var skill : cap.getAbilities().values()) {
                if (skill.onDamage((ServerPlayer) player, event.getAmount())) {
                    event.setCanceled(true);
                    break;
                }
            }
        });
    }

    @SubscribeEvent
    public static void onInputUpdate(MovementInputUpdateEvent event) {
        Player player = event.getEntity();

        player.getCapability(ModCapabilities.LUNAR_ENERGY).ifPresent(cap -> {
            for (ILunarAbility skill : cap.getAbilities().values()) {

                // While any ability reports active, two numeric fields and two boolean flags of
                // the input are cleared on every update, overriding what the player pressed. Each
                // rotation setter gets its getter's current value. Several active abilities just
                // repeat the same reset.
                if (skill.isActive()) {
                    event.getInput().f_108567_ = 0;
                    event.getInput().f_108566_ = 0;

                    event.getInput().f_108572_ = false;
                    event.getInput().f_108573_ = false;

                    player.m_146922_(player.m_146908_());
                    player.m_146926_(player.m_146909_());
                }
            }
        });
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        // Energy and its maximum are carried over only for non-death clones; after a death the new
        // player keeps the fresh provider's values, and ability state is not copied in either
        // case.
        if (event.isWasDeath()) return;

        event.getOriginal().getCapability(ModCapabilities.LUNAR_ENERGY).ifPresent(oldCap -> {
            event.getEntity().getCapability(ModCapabilities.LUNAR_ENERGY).ifPresent(newCap -> {
                newCap.setMaxLunarEnergy(oldCap.getMaxLunarEnergy());
                newCap.setLunarEnergy(oldCap.getLunarEnergy());
            });
        });
    }

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            player.getCapability(ModCapabilities.LUNAR_ENERGY).ifPresent(cap -> {
                // Cooldown ticks and active flags are collected under the same string keys as
                // getAbilities(), so the packet can describe every ability; with no abilities, two
                // empty maps are still sent.
                Map<String, Integer> cooldowns = new HashMap<>();
                Map<String, Boolean> active = new HashMap<>();
                for (var entry : cap.getAbilities().entrySet()) {
                    cooldowns.put(entry.getKey(), entry.getValue().getCooldown().getCooldownTicks());
                    active.put(entry.getKey(), entry.getValue().isActive());
                }

                NetworkHandler.CHANNEL.send(
                        PacketDistributor.PLAYER.with(() -> player),
                        new SyncLunarEnergyPacket(
                                cap.getLunarEnergy(),
                                cap.getMaxLunarEnergy(),
                                cooldowns,
                                active
                        )
                );
            });
        }
    }

    /**
     * Respawn and dimension change use LunarEnergySyncHelper.sync, the same path the tick handler
     * uses, rather than building the packet by hand as the login handler does.
     */
    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        LunarEnergySyncHelper.sync((ServerPlayer) event.getEntity());
    }

    @SubscribeEvent
    public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        LunarEnergySyncHelper.sync((ServerPlayer) event.getEntity());
    }

    @SubscribeEvent
    public static void onFogColor(ViewportEvent.ComputeFogColor event) {
        float alpha = SkyEffects.getAlpha();
        // An alpha of zero or below means no tint, and the vanilla fog color is left as computed.
        if (alpha <= 0f) return;

        float r = event.getRed();
        float g = event.getGreen();
        float b = event.getBlue();

        // Each channel keeps a (1 − alpha/2) share and gains a fixed offset scaled by alpha. With
        // alpha 0.5 and fog (0.4, 0.4, 0.4): f = 0.75, giving (0.55, 0.4, 0.8), which pulls blue
        // up most.
        float f = 1.0f - alpha * 0.5f;
        event.setRed(r * f + alpha * 0.5f);
        event.setGreen(g * f + alpha * 0.2f);
        event.setBlue(b * f + alpha * 1.0f);
    }
}
