/*
 * Checks the eternal monolith on a player over the simulated server and client. Using it on the
 * ground turns on the Immortality lunar ability, which pins the player with no gravity, blocks
 * damage and movement input, and drains lunar energy. Using it again, or running out of energy,
 * ends it with a 160-tick cooldown. Each test starts from scene, and the energy and immortality
 * helpers read either the server player or the client's local player, so synced state can be
 * compared.
 */
package net.OBTETEC.themoonscall;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.OBTETEC.themoonscall.ability.ILunarAbility;
import net.OBTETEC.themoonscall.capability.ModCapabilities;
import net.OBTETEC.themoonscall.capability.custom.ILunarEnergy;
import net.OBTETEC.themoonscall.item.ModItems;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.renderer.GeoItemRenderer;
import software.bernie.geckolib.renderer.GeoRenderer.Drawn;
import standin.Client;
import standin.Host;

class EternalMonolithTest extends GameTest {
    private static final InteractionHand MAIN = InteractionHand.MAIN_HAND;
    /**
     * The main-hand stack, read back to check its Active tag.
     */
    private ItemStack monolith;

    /** The player stands on stone holding the monolith, with 10 energy. */
    @BeforeEach
    void scene() {
        Host.server.m_7731_(new BlockPos(0, -1, 0), Blocks.f_50069_.m_49966_(), 3);
        player.m_6021_(0.5, 0, 0.5);
        monolith = new ItemStack(ModItems.ETERNAL_MONOLITH.get());
        player.m_21008_(MAIN, monolith);
        // Energy is set to 10 after one tick. At that level 5 is left after 8 active ticks, and
        // none after 16.
        ticks(1);
        energy(player).setLunarEnergy(10);
    }

    static ILunarEnergy energy(Player p) { return p.getCapability(ModCapabilities.LUNAR_ENERGY).orElse(null); }
    static ILunarAbility immortality(Player p) { return energy(p).getAbilities().get("Immortality"); }
    static LocalPlayer local() { return Minecraft.m_91087_().f_91074_; }
    static SoundEvent lastSound() { return Host.server.sounds.get(Host.server.sounds.size() - 1).sound(); }
    /**
     * Position and yaw, so one array compare shows the player was neither moved nor turned.
     */
    static double[] at(Player p) { return new double[] {p.m_20185_(), p.m_20186_(), p.m_20189_(), p.m_146908_()}; }
    /**
     * Deals 4 generic damage with no attacker and returns whether it landed. Health then reads 16
     * if it did and 20 if it didn't.
     */
    static boolean hit(Player p) { return Host.hurt(p, new DamageSource("generic", null), 4); }
    static Drawn lastDrawn(ItemStack stack) {
        // The item's client extension gives its custom renderer, whose drawn list records every
        // draw.
        List<Drawn> drawn = ((GeoItemRenderer<?>) IClientItemExtensions.of(stack.m_41720_()).getCustomRenderer()).drawn;
        return drawn.get(drawn.size() - 1);
    }

    @Test
    void usingItOnTheGroundTurnsImmortalityOn() {
        assertEquals(InteractionResult.SUCCESS, Host.useItem(player, MAIN));
        assertTrue(monolith.m_41783_().m_128471_("Active"));
        assertTrue(immortality(player).isActive());
        assertEquals(SoundEvents.f_12447_, lastSound());
        // The local player sees it active too, so the state reached the client.
        assertTrue(immortality(local()).isActive());
    }

    @Test
    void whileActiveThePlayerIsPinnedDrainedUnhurtAndStill() {
        Host.useItem(player, MAIN);
        ticks(1);
        double[] pinned = at(player);
        // A push and a turn to yaw 90, then 7 more ticks, change neither position nor yaw.
        player.m_20334_(1, 1, 1);
        player.m_146922_(90);
        ticks(7);
        assertArrayEquals(pinned, at(player));
        assertTrue(player.noGravity);
        assertEquals(0, player.m_20184_().f_82480_);
        // Eight active ticks take energy from 10 to 5, on the client copy as well.
        assertEquals(5, energy(player).getLunarEnergy());
        assertEquals(5, energy(local()).getLunarEnergy());

        assertFalse(hit(player));
        assertEquals(20, player.m_21223_());

        // Input values set on the client are cleared by the next frame while the ability is
        // active.
        local().input.f_108567_ = 1;
        local().input.f_108572_ = true;
        Client.frame(0);
        assertEquals(0, local().input.f_108567_);
        assertFalse(local().input.f_108572_);
    }

    @Test
    void usingItAgainEndsItWithACooldownThatCountsDown() {
        Host.useItem(player, MAIN);
        ticks(2);
        // A second use 2 ticks in ends it: tag false, gravity back, and a 160-tick cooldown.
        Host.useItem(player, MAIN);
        assertFalse(monolith.m_41783_().m_128471_("Active"));
        assertFalse(immortality(player).isActive());
        assertFalse(player.noGravity);
        assertEquals(160, immortality(player).getCooldown().getCooldownTicks());
        assertEquals(SoundEvents.f_12442_, lastSound());
        assertFalse(immortality(local()).isActive());

        ticks(10);
        // After 10 ticks, 150 remain and a use does nothing. After 150 more it reaches 0 and the
        // next use turns it on again.
        assertEquals(150, immortality(player).getCooldown().getCooldownTicks());
        Host.useItem(player, MAIN);
        assertFalse(immortality(player).isActive());
        ticks(150);
        assertEquals(0, immortality(player).getCooldown().getCooldownTicks());
        Host.useItem(player, MAIN);
        assertTrue(immortality(player).isActive());
    }

    @Test
    void theItemShowsItsNameTooltipAndStateAnimation() {
        List<Component> lines = Client.tooltip(monolith);
        assertEquals("Eternal Monolith", lines.get(0).getString());
        assertEquals(List.of(ChatFormatting.AQUA), ((MutableComponent) lines.get(0)).styles);
        assertEquals(List.of("Death cannot claim what remains forever", "§8Hold §eShift §8for more info"),
                lines.subList(1, 3).stream().map(Component::getString).toList());
        // With shift held the tooltip has 4 lines, and the third is the usage hint. shiftDown is
        // reset right away so later tests see it up.
        Screen.shiftDown = true;
        lines = Client.tooltip(monolith);
        Screen.shiftDown = false;
        assertEquals(4, lines.size());
        assertEquals("Right-click to petrify yourself", lines.get(2).getString());

        Client.frame(0);
        Drawn drawn = lastDrawn(monolith);
        assertEquals(new ResourceLocation("themoonscall", "geo/item/eternal_monolith.geo.json"), drawn.model());
        assertEquals(new ResourceLocation("themoonscall", "textures/item/eternal_monolith.png"), drawn.texture());
        assertEquals(List.of("rite_catalyst_rotate"), drawn.animations());
        // first person: turned half round, then moved (-1, -0.2, -1) in the turned frame and scaled 0.9
        assertArrayEquals(new float[] {-0.9f, 1, -0.2f, 1}, new float[] {drawn.pose().m00(), drawn.pose().m30(),
                drawn.pose().m31(), drawn.pose().m32()}, 1e-5f);
        // While inactive it plays rite_catalyst_rotate. After activating and one tick, the draw
        // switches to eternal_monolith_rotate.
        Host.useItem(player, MAIN);
        ticks(1);
        Client.frame(0);
        assertEquals(List.of("eternal_monolith_rotate"), lastDrawn(monolith).animations());
    }

    @Test
    void theRiteCatalystIsDrawnRotating() {
        ItemStack catalyst = new ItemStack(ModItems.RITE_CATALYST.get());
        player.m_21008_(InteractionHand.OFF_HAND, catalyst);
        ticks(1);
        Client.frame(0);
        Drawn drawn = lastDrawn(catalyst);
        assertEquals(new ResourceLocation("themoonscall", "geo/item/rite_catalyst.geo.json"), drawn.model());
        assertEquals(new ResourceLocation("themoonscall", "textures/item/rite_catalyst.png"), drawn.texture());
        assertEquals(List.of("rite_catalyst_rotate"), drawn.animations());
        // Off hand: m00 is 0.7 and the translation entries are (0.105, 0, 0.14).
        assertArrayEquals(new float[] {0.7f, 0.105f, 0, 0.14f}, new float[] {drawn.pose().m00(), drawn.pose().m30(),
                drawn.pose().m31(), drawn.pose().m32()}, 1e-5f);
    }

    @Test
    void itIsRefusedOffTheGroundAndOnTheClient() {
        // The use is passed on the client and writes no tag, so the stack has none.
        assertEquals(InteractionResult.PASS, Host.useItem(local(), MAIN));
        assertEquals(null, local().m_21205_().m_41783_());
        assertFalse(immortality(local()).isActive());

        // Off the ground the use still returns SUCCESS, but it turns nothing on, sets no Active
        // flag and plays no sound.
        player.m_6853_(false);
        assertEquals(InteractionResult.SUCCESS, Host.useItem(player, MAIN));
        assertFalse(immortality(player).isActive());
        assertFalse(monolith.m_41783_().m_128471_("Active"));
        assertTrue(Host.server.sounds.isEmpty());
    }

    @Test
    void runningOutOfEnergyReleasesThePlayerWithTheCooldown() {
        // Activated at 10 energy, it stays on through 15 ticks and blocks the hit. On the 16th
        // tick energy hits 0 and the player is released.
        Host.useItem(player, MAIN);
        ticks(8);
        double[] pinned = at(player);
        assertFalse(hit(player));
        ticks(7);
        assertArrayEquals(pinned, at(player));
        assertTrue(immortality(player).isActive());
        ticks(1);
        assertEquals(0, energy(player).getLunarEnergy());
        assertFalse(immortality(player).isActive());
        assertFalse(player.noGravity);
        assertEquals(160, immortality(player).getCooldown().getCooldownTicks());
        assertTrue(player.m_36335_().m_41519_(monolith.m_41720_()));
        // Health is still 20, since the hit taken while active did nothing.
        assertEquals(20, player.m_21223_());

        assertFalse(immortality(local()).isActive());
        local().input.f_108567_ = 1;
        Client.frame(0);
        // Once released, input set on the client is left as it was.
        assertEquals(1, local().input.f_108567_);
    }

    @Test
    void damageAndMovementAreLeftAloneWhileInactive() {
        // While inactive the same 4-point hit lands, taking health from 20 to 16, and input is
        // left untouched.
        assertTrue(hit(player));
        assertEquals(16, player.m_21223_());
        local().input.f_108566_ = 1;
        local().input.f_108573_ = true;
        Client.frame(0);
        assertEquals(1, local().input.f_108566_);
        assertTrue(local().input.f_108573_);
    }
}
