/*
 * Covers the mod's moon items. A mortar and pestle grinds a held moon remnant into moon dust over
 * 60 ticks of use, wearing down one point per grind and breaking on the last. The client plays a
 * grinding sound for the length of the use. Sneak-using block f_50623_ with a remnant makes a moon
 * gem. The lunar essence bucket places a fluid that flows, and entering that fluid plays a sound.
 * Finally the two creative tabs list the mod's items in a set order. The helpers set both hands,
 * count an item over the inventory plus the offhand, fill slots 1 to 35, and look for dropped item
 * entities.
 */
package net.OBTETEC.themoonscall;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Collections;
import java.util.List;

import net.OBTETEC.themoonscall.block.ModBlocks;
import net.OBTETEC.themoonscall.fluid.ModFluids;
import net.OBTETEC.themoonscall.fluid.custom.LunarEssenceFluidType;
import net.OBTETEC.themoonscall.item.ModCreativeModeTabs;
import net.OBTETEC.themoonscall.item.ModItems;
import net.OBTETEC.themoonscall.sound.custom.Grinding;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.material.FluidState;
import net.minecraftforge.fluids.ForgeFlowingFluid;
import org.junit.jupiter.api.Test;
import standin.Client;
import standin.Host;

class MoonItemsTest extends GameTest {
    static final BlockPos POS = new BlockPos(0, 0, 0);

    static void hold(Player who, Item main, Item off, int offCount) {
        who.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(main));
        who.m_21008_(InteractionHand.OFF_HAND, new ItemStack(off, offCount));
    }

    /**
     * Counts the inventory's items list and adds the offhand stack separately.
     */
    static int count(Player who, Item item) {
        return who.m_150109_().items.stream().filter(s -> s.m_41720_() == item).mapToInt(ItemStack::m_41613_).sum()
                + (who.m_21206_().m_41720_() == item ? who.m_21206_().m_41613_() : 0);
    }

    static void fillInventory(Player who) {
        // Slots 1 to 35 get Items.f_42446_ so a new item cannot fit and must drop; slot 0 is left
        // as it is.
        for (int i = 1; i < 36; i++) who.m_150109_().items.set(i, new ItemStack(Items.f_42446_));
    }

    static boolean dropped(Item item) {
        return Host.server.entities.stream().anyMatch(e -> e instanceof ItemEntity i && i.m_32055_().m_41720_() == item);
    }

    @Test
    void grindsTwoRemnantsIntoTwoMoonDust() {
        hold(player, ModItems.MORTAR_AND_PESTLE.get(), ModItems.MOON_REMNANT.get(), 2);
        // Each grind: use returns CONSUME, dust appears only on tick 60, and the mortar's damage
        // rises by one.
        for (int grind = 1; grind <= 2; grind++) {
            assertEquals(InteractionResult.CONSUME, Host.useItem(player, InteractionHand.MAIN_HAND));
            ticks(59);
            assertEquals(grind - 1, count(player, ModItems.MOON_DUST.get()));
            ticks(1);
            assertEquals(grind, count(player, ModItems.MOON_DUST.get()));
            assertEquals(grind, player.m_21205_().m_41773_());
        }
        // After two grinds the offhand is empty. With no remnant left, use returns PASS and no use
        // starts.
        assertTrue(player.m_21206_().m_41619_());
        assertEquals(50, player.m_21205_().m_41776_());
        assertEquals(InteractionResult.PASS, Host.useItem(player, InteractionHand.MAIN_HAND));
        assertFalse(player.m_6117_());

        // Damage 49 of a maximum 50 leaves one grind. That grind still yields dust, bringing the
        // total to 3.
        player.m_21205_().m_41784_().m_128405_("Damage", 49);
        player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(ModItems.MOON_REMNANT.get()));
        Host.useItem(player, InteractionHand.MAIN_HAND);
        ticks(60);
        assertTrue(player.m_21205_().m_41619_()); // the last grind breaks the mortar
        assertEquals(3, count(player, ModItems.MOON_DUST.get()));
    }

    @Test
    void grindsFromEitherHandAndDropsWhenFull() {
        // The mortar works from the offhand too. The dust lands in the main hand, where the
        // used-up remnant stack was.
        hold(player, ModItems.MOON_REMNANT.get(), ModItems.MORTAR_AND_PESTLE.get(), 1);
        Host.useItem(player, InteractionHand.OFF_HAND);
        ticks(60);
        assertEquals(ModItems.MOON_DUST.get(), player.m_21205_().m_41720_());
        assertEquals(1, player.m_21206_().m_41773_());

        // With the inventory full and the remnant gone, the dust is dropped as an item entity.
        fillInventory(player);
        hold(player, ModItems.MORTAR_AND_PESTLE.get(), ModItems.MOON_REMNANT.get(), 1);
        Host.useItem(player, InteractionHand.MAIN_HAND);
        ticks(60);
        assertTrue(player.m_21206_().m_41619_());
        assertTrue(dropped(ModItems.MOON_DUST.get()));
    }

    @Test
    void theClientQueuesTheGrindingSoundUntilTheUseStops() {
        List<?> played = Minecraft.m_91087_().m_91106_().played;
        played.clear();
        hold(player, ModItems.MORTAR_AND_PESTLE.get(), ModItems.MOON_REMNANT.get(), 1);
        // One tick lets the client's copy of the player pick up the held items.
        ticks(1);
        Player local = Minecraft.m_91087_().f_91074_;
        Host.useItem(local, InteractionHand.MAIN_HAND);
        Grinding grinding = (Grinding) played.get(0);
        assertTrue(grinding.relative()); // heard where the player stands
        assertEquals(UseAnim.EAT, Client.frame(0).using());
        ticks(1);
        Host.useItem(player, InteractionHand.MAIN_HAND); // the server a tick later, as the click reaches it
        // The server's use of the same grind does not queue a second sound.
        assertEquals(1, played.size());
        // With the earlier tick, 59 ticks pass with the sound still playing; it stops on tick 60,
        // when the use ends.
        ticks(58);
        assertFalse(grinding.isStopped());
        ticks(1);
        assertTrue(grinding.isStopped());
        assertEquals(1, local.m_21206_().m_41613_());
    }

    @Test
    void sneakClickingTheBlockWithARemnantMakesAMoonGem() {
        Host.server.m_7731_(POS, Blocks.f_50623_.m_49966_(), 3);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.MOON_REMNANT.get(), 3));
        // Without sneaking the click returns PASS and nothing is made.
        assertEquals(InteractionResult.PASS, Host.rightClickBlock(player, InteractionHand.MAIN_HAND, POS, Direction.UP));
        player.shiftKeyDown = true;
        // Sneaking takes one of 3 remnants, gives one gem, and plays f_11998_ as the first server
        // sound.
        assertEquals(InteractionResult.SUCCESS, Host.rightClickBlock(player, InteractionHand.MAIN_HAND, POS, Direction.UP));
        assertEquals(2, player.m_21205_().m_41613_());
        assertEquals(1, count(player, ModItems.MOON_GEM.get()));
        assertEquals(SoundEvents.f_11998_, Host.server.sounds.get(0).sound());

        // With the inventory full the gem drops instead.
        fillInventory(player);
        Host.rightClickBlock(player, InteractionHand.MAIN_HAND, POS, Direction.UP);
        assertTrue(dropped(ModItems.MOON_GEM.get()));
        // Moon dust in hand gives PASS, so only a remnant is accepted.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.MOON_DUST.get()));
        assertEquals(InteractionResult.PASS, Host.rightClickBlock(player, InteractionHand.MAIN_HAND, POS, Direction.UP));

        // Index 1 is the line after the item name, and must be aqua and italic.
        MutableComponent line = (MutableComponent) Client.tooltip(new ItemStack(ModItems.MOON_GEM.get())).get(1);
        assertEquals("Through my body, you can see her light", line.getString());
        assertEquals(List.of(ChatFormatting.AQUA, ChatFormatting.ITALIC), line.styles);
    }

    @Test
    void lunarEssencePoursSpreadsAndGreetsWhoEntersIt() {
        Host.server.m_7731_(POS, Blocks.f_50069_.m_49966_(), 3);
        player.m_6021_(0.5, 1, 0.5);
        Minecraft.m_91087_().f_91074_.m_6021_(0.5, 1, 0.5);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.LUNAR_ESSENCE_BUCKET.get()));
        // The bucket places a source on the face clicked, above POS, and the hand is left holding
        // Items.f_42446_.
        assertEquals(InteractionResult.SUCCESS, Host.rightClickBlock(player, InteractionHand.MAIN_HAND, POS, Direction.UP));
        assertEquals(Items.f_42446_, player.m_21205_().m_41720_());
        BlockPos at = POS.m_7494_();
        FluidState source = Host.server.m_6425_(at);
        ForgeFlowingFluid still = ModFluids.LUNAR_ESSENCE_STILL.get();
        assertSame(still, source.m_76152_());
        assertTrue(source.m_76170_());
        assertEquals(8, source.m_76186_());
        assertInstanceOf(LunarEssenceFluidType.class, still.getFluidType());
        assertSame(ModItems.LUNAR_ESSENCE_BUCKET.get(), still.getBucket());

        BlockPos side = at.m_121945_(Direction.EAST);
        // Setting LiquidBlock.f_54688_ to 5 gives a fluid amount of 3, that is 8 - 5.
        Host.server.m_7731_(side, ModBlocks.LUNAR_ESSENCE_BLOCK.get().m_49966_().m_61124_(LiquidBlock.f_54688_, 5), 3);
        assertEquals(3, Host.server.m_6425_(side).m_76186_());
        // One tick later that cell becomes flowing at 7, the amount next to a source, and so does
        // the cell north of the source.
        ticks(1);
        FluidState flowing = Host.server.m_6425_(side);
        assertSame(ModFluids.LUNAR_ESSENCE_FLOWING.get(), flowing.m_76152_());
        assertFalse(flowing.m_76170_());
        assertEquals(7, flowing.m_76186_());
        assertEquals(7, Host.server.m_6425_(at.m_121945_(Direction.NORTH)).m_76186_());
        ticks(5);
        // Five more ticks carry it one cell further, at 6.
        assertEquals(6, Host.server.m_6425_(side.m_121945_(Direction.NORTH)).m_76186_());

        // The player stands in the source, so the entry sound has played once. It does not repeat
        // over 100 ticks while LunarEssenceEntered is set, and clearing the flag replays it on the
        // next tick.
        long entrySounds = Host.server.sounds.stream().filter(s -> s.sound() == SoundEvents.f_11917_).count();
        assertEquals(1, entrySounds);
        ticks(100);
        assertEquals(1, Host.server.sounds.stream().filter(s -> s.sound() == SoundEvents.f_11917_).count());
        player.getPersistentData().m_128379_("LunarEssenceEntered", false);
        ticks(1);
        assertEquals(2, Host.server.sounds.stream().filter(s -> s.sound() == SoundEvents.f_11917_).count());
        // The entry particles appear only on the client.
        assertTrue(Host.server.particles.isEmpty());
        assertTrue(Host.client.particles.stream().anyMatch(p -> p.type() == ParticleTypes.f_123795_));
        assertTrue(Host.client.particles.stream().anyMatch(p -> p.type() == ParticleTypes.f_123769_));
    }

    static List<Item> items(CreativeModeTab tab) {
        return tab.displayItems().stream().map(ItemStack::m_41720_).toList();
    }

    @Test
    void creativeTabsListTheModsItemsInOrder() {
        CreativeModeTab main = ModCreativeModeTabs.THEMOONSCALL_TAB.get(), eggs = ModCreativeModeTabs.THEMOONSCALL_SPAWN_EGGS_TAB.get();
        assertEquals(ModItems.MOON_REMNANT.get(), main.m_40787_().m_41720_());
        List<Item> listed = items(main);
        // 32 entries: dust, remnant and impure remnant first, the bowl's block item at index 12,
        // and the anchor item last at 31.
        assertEquals(32, listed.size());
        assertEquals(List.of(ModItems.MOON_DUST.get(), ModItems.MOON_REMNANT.get(), ModItems.IMPURE_MOON_REMNANT.get()), listed.subList(0, 3));
        assertEquals(ModBlocks.PURIFICATION_BOWL.get().m_5456_(), listed.get(12));
        assertEquals(ModItems.NOCTURNE_ANCHOR_ITEM.get(), listed.get(31));
        assertFalse(listed.contains(null));

        // The spawn egg tab is placed after the main tab, and lists exactly five eggs in this
        // order.
        assertEquals(List.of(ModCreativeModeTabs.THEMOONSCALL_TAB.getId()), eggs.tabsBefore());
        assertEquals(ModItems.CELESTIALMESSENGER_SPAWN_EGG.get(), eggs.m_40787_().m_41720_());
        assertEquals(List.of(ModItems.CELESTIALMESSENGER_SPAWN_EGG.get(), ModItems.CELESTIALHERALD_SPAWN_EGG.get(),
                ModItems.CELESTIALEMBER_SPAWN_EGG.get(), ModItems.CELESTIALENVOY_SPAWN_EGG.get(),
                ModItems.CELESTIALHARBINGER_SPAWN_EGG.get()), items(eggs));
    }
}
