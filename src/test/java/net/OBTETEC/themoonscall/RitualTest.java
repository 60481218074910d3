/*
 * Drives the pedestal and Nocturne Anchor blocks end to end through the inherited GameTest player
 * and the Host server and client worlds. Every test begins from scene(). It fills pedestals and
 * the anchor with simulated right clicks and advances the server with ticks(). It then reads back
 * the block entities on both sides, the lunar energy capability, recorded sounds and particles,
 * and the item and GeckoLib draws. pedestals() always lays its blocks in a row along +z from
 * PEDESTAL, so item i sits at PEDESTAL offset by (0, 0, i), and the first item is the one a click
 * on PEDESTAL reaches.
 */
package net.OBTETEC.themoonscall;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.OBTETEC.themoonscall.block.ModBlocks;
import net.OBTETEC.themoonscall.block.custom.NocturneAnchorBlock;
import net.OBTETEC.themoonscall.block.entity.ModBlockEntities;
import net.OBTETEC.themoonscall.block.entity.custom.NocturneAnchorBlockEntity;
import net.OBTETEC.themoonscall.block.entity.custom.PedestalBlockEntity;
import net.OBTETEC.themoonscall.capability.ModCapabilities;
import net.OBTETEC.themoonscall.client.SkyEffects;
import net.OBTETEC.themoonscall.item.ModItems;
import net.OBTETEC.themoonscall.sound.ModSounds;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.client.event.ViewportEvent;
import org.joml.Matrix4f;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.renderer.GeoRenderer;
import standin.Client;
import standin.Host;

/** Pedestals and the Nocturne Anchor, run from the player's clicks and world ticks. */
class RitualTest extends GameTest {
    /**
     * ANCHOR is three blocks along +z from the player's spot, near enough that the ritual keeps
     * running while the player stays there. Moving the player to z = 14 in the abort test stops
     * it.
     */
    static final BlockPos ANCHOR = new BlockPos(0, 0, 3), PEDESTAL = new BlockPos(4, 0, -1);
    static final Item CATALYST = Items.f_42329_; // catalyst, ingredient and result of nocturne_test (cost 10)

    /** The player stands on stone at the origin, facing west, and places the anchor. */
    @BeforeEach
    void scene() {
        // Stone one block below the origin gives the player something to stand on at y = 0.
        Host.server.m_7731_(new BlockPos(0, -1, 0), Blocks.f_50069_.m_49966_(), 3);
        player.m_6021_(0.5, 0, 0.5);
        // With this yaw the player faces west, so the anchor placed next turns east, back toward
        // the placer, as the facing test checks.
        player.m_146922_(90);
        place(ModItems.NOCTURNE_ANCHOR_ITEM.get(), ANCHOR);
    }

    /**
     * Puts held into the main hand, replacing whatever was there, and then right clicks that face
     * of pos. The block acts on this same stack, so tests read the count that is left back from
     * the hand, for example 5 moon dust becoming 4.
     */
    void click(BlockPos pos, Direction face, ItemStack held) {
        player.m_21008_(MAIN_HAND, held);
        Host.rightClickBlock(player, MAIN_HAND, pos, face);
    }

    /** The item's block placed on stone at pos. */
    void place(Item item, BlockPos pos) {
        // Stone goes under pos first so that clicking its top face puts the item's block exactly
        // at pos.
        Host.server.m_7731_(pos.m_7495_(), Blocks.f_50069_.m_49966_(), 3);
        click(pos.m_7495_(), Direction.UP, new ItemStack(item));
    }

    /** Pedestals in a row from PEDESTAL, each filled by a click with one of the items. */
    void pedestals(Item... items) {
        for (int i = 0; i < items.length; i++) {
            // Each pedestal is placed and filled before the next one, so pedestal i holds
            // items[i].
            place(ModBlocks.PEDESTAL.get().m_5456_(), PEDESTAL.m_7918_(0, 0, i));
            click(PEDESTAL.m_7918_(0, 0, i), Direction.UP, new ItemStack(items[i]));
        }
    }

    /**
     * Fetched fresh from the server on each call rather than kept, so it always returns whatever
     * entity now sits at ANCHOR.
     */
    NocturneAnchorBlockEntity anchor() { return (NocturneAnchorBlockEntity) Host.server.m_7702_(ANCHOR); }

    static ItemStack slot(BlockEntity be) {
        // Only pedestals and anchors are handled. Any other block entity fails the cast, so the
        // stream checks over all block entities assume the world holds just these two kinds.
        return (be instanceof PedestalBlockEntity p ? p.inventory : ((NocturneAnchorBlockEntity) be).inventory).getStackInSlot(0);
    }

    /**
     * Throws if the player has no lunar energy capability, so a missing attachment fails the test
     * here.
     */
    static int energy(Player player) { return player.getCapability(ModCapabilities.LUNAR_ENERGY).resolve().orElseThrow().getLunarEnergy(); }

    /**
     * Sets up the nocturne_test recipe: one pedestal holding the catalyst item, the energy set,
     * and then the anchor clicked with another catalyst.
     */
    void startTestRitual(int energy) {
        pedestals(CATALYST);
        player.getCapability(ModCapabilities.LUNAR_ENERGY).ifPresent(e -> e.setLunarEnergy(energy));
        click(ANCHOR, Direction.UP, new ItemStack(CATALYST));
    }

    /** One client frame; the last GeckoLib draw in it. */
    static GeoRenderer.Drawn frame() {
        Client.frame(0);
        // GeoRenderer.ALL keeps every draw, so the last entry is the most recent one, from the
        // frame just drawn.
        return GeoRenderer.ALL.get(GeoRenderer.ALL.size() - 1);
    }

    @Test
    void pedestalTakesOneItemSyncsDrawsSavesAndDrops() {
        pedestals(ModItems.MOON_DUST.get());
        BlockEntity pedestal = Host.server.m_7702_(PEDESTAL), copy = Host.client.m_7702_(PEDESTAL);
        click(PEDESTAL, Direction.UP, ItemStack.f_41583_);
        // An empty-hand click takes the item back, and the client copy emptying too shows that the
        // removal was synced.
        assertTrue(slot(pedestal).m_41619_() && slot(copy).m_41619_());
        click(PEDESTAL, Direction.UP, new ItemStack(ModItems.MOON_DUST.get(), 5));
        // Only one of the five moon dust is taken, leaving four in the hand.
        assertEquals(4, player.m_21205_().m_41613_());
        assertEquals(1, slot(pedestal).m_41613_());
        assertEquals(ModItems.MOON_DUST.get(), slot(copy).m_41720_());

        ItemRenderer items = Minecraft.m_91087_().m_91291_();
        items.drawn.clear();
        // The pedestal's position value is added to the clock, and the expected pose uses the same
        // phase offset.
        long time = System.currentTimeMillis() + PEDESTAL.m_121878_();
        Client.frame(0);
        // The subtraction gives the milliseconds spent drawing the frame, and each one widens the
        // tolerance by 0.0004 on top of 0.01. A 10 ms frame allows 0.014.
        double tolerance = 0.01 + (System.currentTimeMillis() + PEDESTAL.m_121878_() - time) * 0.0004;
        Matrix4f pose = items.drawn.stream().filter(d -> d.context() == ItemDisplayContext.FIXED).findFirst().orElseThrow().pose();
        // The item turns one degree per 20 ms, one full turn per 7200 ms, at scale 0.4. For
        // example, time % 7200 = 1800 gives 90 degrees, so m00 ≈ 0 and m20 ≈ 0.4.
        double angle = Math.toRadians((time % 7200) / 20.0);
        assertEquals(0.4 * Math.cos(angle), pose.m00(), tolerance);
        assertEquals(0.4 * Math.sin(angle), pose.m20(), tolerance);
        // The item bobs 0.1 around a height of 1.15 over a 4000 ms period.
        assertEquals(1.15 + Math.sin((time % 4000) / 2000.0 * Math.PI) * 0.1, pose.m31(), tolerance);

        // A new pedestal entity loaded from the saved tag must come back with the same item, which
        // checks the save and load round trip.
        BlockEntity loaded = ModBlockEntities.PEDESTAL_BE.get().m_155264_(PEDESTAL, pedestal.m_58900_());
        loaded.m_142466_(pedestal.m_187480_());
        assertEquals(ModItems.MOON_DUST.get(), slot(loaded).m_41720_());
        Host.server.m_7731_(PEDESTAL, Blocks.f_50016_.m_49966_(), 3);
        ItemEntity drop = Host.server.m_45976_(ItemEntity.class, new AABB(PEDESTAL)).get(0);
        assertEquals(ModItems.MOON_DUST.get(), drop.m_32055_().m_41720_());
        // The pedestal drops its item at the block's integer corner, unlike the anchor, whose drop
        // lands at the block centre.
        assertEquals(List.of(4.0, 0.0, -1.0), List.of(drop.m_20185_(), drop.m_20186_(), drop.m_20189_()));
    }

    @Test
    void fullPedestalIgnoresAFullHandAndPedestalsAndAnchorsDoNotStack() {
        pedestals(ModItems.MOON_DUST.get());
        // A filled pedestal ignores a click with three catalysts, and the hand keeps all three.
        click(PEDESTAL, Direction.UP, new ItemStack(CATALYST, 3));
        assertEquals(ModItems.MOON_DUST.get(), slot(Host.server.m_7702_(PEDESTAL)).m_41720_());
        assertEquals(3, player.m_21205_().m_41613_());
        for (BlockPos pos : List.of(PEDESTAL, ANCHOR)) {
            // Stone one block east and one block up from the block. Clicking its west face aims a
            // placement at the spot directly above the block, and the test expects nothing to
            // appear there.
            Host.server.m_7731_(pos.m_7918_(1, 1, 0), Blocks.f_50069_.m_49966_(), 3);
            click(pos.m_7918_(1, 1, 0), Direction.WEST, new ItemStack(Host.server.m_8055_(pos).m_60734_().m_5456_()));
            assertTrue(Host.server.m_8055_(pos.m_7494_()).m_60795_());
        }
    }

    @Test
    void anchorFacesThePlacerTakesOneCatalystAndDropsItWhenBroken() {
        assertEquals(Direction.EAST, Host.server.m_8055_(ANCHOR).m_61143_(NocturneAnchorBlock.FACING));
        click(ANCHOR, Direction.UP, new ItemStack(CATALYST, 3));
        // Of three catalysts the anchor takes one, leaving two.
        assertEquals(2, player.m_21205_().m_41613_());
        assertEquals(1, slot(anchor()).m_41613_());
        // The empty-hand click replaces the two left in the hand, and the retrieved catalyst then
        // fills the hand, so it ends with one.
        click(ANCHOR, Direction.UP, ItemStack.f_41583_);
        assertEquals(1, player.m_21205_().m_41613_());
        assertTrue(slot(anchor()).m_41619_());
        click(ANCHOR, Direction.UP, new ItemStack(CATALYST));
        Host.server.m_7731_(ANCHOR, Blocks.f_50016_.m_49966_(), 3);
        ItemEntity drop = Host.server.m_45976_(ItemEntity.class, new AABB(ANCHOR)).get(0);
        assertEquals(CATALYST, drop.m_32055_().m_41720_());
        // The anchor's drop is centred on its block: (0, 0, 3) plus 0.5 on each axis.
        assertEquals(List.of(0.5, 0.5, 3.5), List.of(drop.m_20185_(), drop.m_20186_(), drop.m_20189_()));
    }

    /** The nine pedestals of the Eternal Monolith's ritual, filled. */
    void monolithPedestals() {
        Item stone = Blocks.f_50069_.m_5456_(), other = Blocks.f_50723_.m_5456_(), dust = ModItems.MOON_DUST.get();
        // Nine items for the nine pedestal ingredients of the eternal monolith recipe, with moon
        // dust first as that recipe's first ingredient.
        pedestals(dust, dust, stone, stone, stone, other, other, Items.f_42747_, Items.f_42469_);
    }

    @Test
    void ritualFromClicksTurnsTheRiteCatalystIntoAnEternalMonolith() {
        monolithPedestals();
        // A loose item beside the anchor. The running ritual lifts it, so after 10 ticks it has no
        // gravity and upward motion.
        ItemEntity floating = new ItemEntity(Host.server, 1.5, 0, 3.5, new ItemStack(CATALYST));
        Host.server.m_7967_(floating);
        player.getCapability(ModCapabilities.LUNAR_ENERGY).ifPresent(e -> e.setLunarEnergy(60));
        click(ANCHOR, Direction.UP, new ItemStack(ModItems.RITE_CATALYST.get()));
        ticks(10);
        assertTrue(floating.noGravity && floating.m_20184_().f_82480_ > 0);
        // After 10 + 489 = 499 ticks the cost of 50 is fully drained, since the k-th drain lands
        // after 10k − 1 ticks: 60 − 50 = 10.
        ticks(489);
        assertEquals(ModItems.ETERNAL_MONOLITH.get(), slot(anchor()).m_41720_());
        assertEquals(10, energy(player));
        // The drained energy also reaches the client player.
        assertEquals(10, energy(Minecraft.m_91087_().f_91074_));
        // Every pedestal was emptied into the result.
        assertTrue(Host.server.blockEntities().stream().allMatch(be -> be == anchor() || slot(be).m_41619_()));
        assertEquals(10, Host.server.sounds.stream().filter(s -> s.sound() == ModSounds.NOCTURNE.get()).count());
        assertEquals(9, Host.server.particles.stream().filter(p -> p.type() == ParticleTypes.f_123809_).count());
    }

    @Test
    void anIngredientTakenBackDuringTheRitualGivesNoResult() {
        monolithPedestals();
        player.getCapability(ModCapabilities.LUNAR_ENERGY).ifPresent(e -> e.setLunarEnergy(60));
        click(ANCHOR, Direction.UP, new ItemStack(ModItems.RITE_CATALYST.get()));
        // Halfway through, the first pedestal's item is taken back. Another 250 ticks would
        // otherwise be enough to finish at 499, yet the anchor keeps its catalyst and the other
        // eight pedestals stay full.
        ticks(250);
        click(PEDESTAL, Direction.UP, ItemStack.f_41583_);
        ticks(250);
        assertEquals(ModItems.RITE_CATALYST.get(), slot(anchor()).m_41720_());
        assertEquals(8, Host.server.blockEntities().stream().filter(be -> be != anchor() && !slot(be).m_41619_()).count());
    }

    @Test
    void aMissingIngredientOrTooLittleEnergyStartsNothing() {
        // With 0 energy nothing starts, and setting energy after the click shows that the anchor
        // re-checks over ticks without a new click.
        startTestRitual(0);
        ticks(20);
        assertFalse(anchor().isRitualActive());
        // One short of the cost of 10 still starts nothing and drains nothing.
        player.getCapability(ModCapabilities.LUNAR_ENERGY).ifPresent(e -> e.setLunarEnergy(9)); // the cost is 10
        ticks(20);
        assertFalse(anchor().isRitualActive());
        assertEquals(9, energy(player));
        // Swapping the pedestal's catalyst for moon dust removes the ingredient, so even 20 energy
        // starts nothing and stays at 20.
        click(PEDESTAL, Direction.UP, ItemStack.f_41583_);
        click(PEDESTAL, Direction.UP, new ItemStack(ModItems.MOON_DUST.get()));
        player.getCapability(ModCapabilities.LUNAR_ENERGY).ifPresent(e -> e.setLunarEnergy(20));
        ticks(20);
        assertFalse(anchor().isRitualActive());
        assertEquals(20, energy(player));
    }

    @Test
    void ritualAbortsWhenThePlayerLeavesOrIsGoneAndResetsOnAnEmptyCatalyst() {
        ItemEntity floating = new ItemEntity(Host.server, 1.5, 0, 3.5, new ItemStack(CATALYST));
        Host.server.m_7967_(floating);
        startTestRitual(20);
        ticks(20);
        assertTrue(anchor().isRitualActive() && floating.noGravity);
        // Moving away stops the ritual within one tick, and the floating item gets its gravity
        // back.
        player.m_6021_(0.5, 0, 14);
        ticks(1);
        assertFalse(anchor().isRitualActive() || floating.noGravity);
        // Coming back restarts the ritual within a tick, with no new click.
        player.m_6021_(0.5, 0, 0.5);
        ticks(1);
        assertTrue(anchor().isRitualActive());

        // Taking the catalyst out stops the ritual. The hand then holds it, so clicking with that
        // stack puts it back and restarts.
        click(ANCHOR, Direction.UP, ItemStack.f_41583_);
        ticks(1);
        assertFalse(anchor().isRitualActive());
        click(ANCHOR, Direction.UP, player.m_21205_());
        ticks(1);
        assertTrue(anchor().isRitualActive());
        Host.respawn(player, true);
        ticks(1);
        assertFalse(anchor().isRitualActive());
        // Only the first 20 ticks drained energy, once after 9 ticks and again after 19: 20 − 2 =
        // 18. Each restart ran too briefly to drain, and the pedestal keeps its ingredient.
        assertEquals(18, energy(player));
        assertEquals(CATALYST, slot(Host.server.m_7702_(PEDESTAL)).m_41720_());
    }

    @Test
    void energyDrainsOnePerTenTicksAndTheResultWaitsForTheFullCost() {
        startTestRitual(20);
        ticks(8);
        // No drain after 8 ticks, the first after 9, and it is synced to the client player.
        assertEquals(20, energy(player));
        ticks(1);
        assertEquals(19, energy(player));
        assertEquals(19, energy(Minecraft.m_91087_().f_91074_));
        ticks(66);
        // After 9 + 66 = 75 ticks, drains have landed after ticks 9, 19, …, 69, seven in all: 20 −
        // 7 = 13. The ingredient is still unused.
        assertEquals(13, energy(player));
        assertFalse(slot(Host.server.m_7702_(PEDESTAL)).m_41619_());
        CompoundTag saved = anchor().m_187480_();
        assertEquals(76, saved.m_128451_("RitualTime"));
        BlockEntity loaded = ModBlockEntities.NOCTURNE_ANCHOR_BE.get().m_155264_(ANCHOR, anchor().m_58900_());
        loaded.m_142466_(saved);
        // Loading the saved tag into a new entity and saving again must give an equal tag.
        assertEquals(saved, loaded.m_187480_());

        ticks(24);
        // After 99 ticks the tenth drain meets the cost of 10, the pedestal is consumed, and the
        // saved state starts finishTicks at 79.
        assertEquals(10, energy(player));
        assertTrue(slot(Host.server.m_7702_(PEDESTAL)).m_41619_());
        loaded.m_142466_(anchor().m_187480_());
        assertEquals(79, ((NocturneAnchorBlockEntity) loaded).finishTicks);
    }

    @Test
    void aRitualRunningWhenTheWorldIsReloadedStartsAgain() {
        startTestRitual(20);
        ticks(50);
        Host.reload();
        ticks(100);
        assertTrue(slot(Host.server.m_7702_(PEDESTAL)).m_41619_());
        // Five drains happen before the reload (ticks 9 to 49). After the reload the ritual starts
        // over and needs its full cost again, ten more drains within 99 ticks: 20 − 15 = 5.
        assertEquals(5, energy(player));
    }

    @Test
    void finishReachesTheClientStartsTheSkyEffectOnceAndTintsTheFog() {
        ticks(240); // a sky effect left by an earlier test runs out
        startTestRitual(10);
        // At 98 ticks the ritual has not finished. The 99th tick finishes it, and the client copy
        // shows finishTicks 79, the sky effect and the finish animation.
        ticks(98);
        assertFalse(SkyEffects.isActive());
        ticks(1);
        NocturneAnchorBlockEntity copy = (NocturneAnchorBlockEntity) Host.client.m_7702_(ANCHOR);
        assertEquals(79, copy.finishTicks);
        assertTrue(SkyEffects.isActive());
        assertEquals(List.of("anchor_recipe"), frame().animations());
        ticks(78);
        // finishTicks counts down by one per tick: 79 − 78 = 1.
        assertEquals(1, copy.finishTicks);
        ViewportEvent.ComputeFogColor fog = Client.frame(0).fog();
        // While the sky effect runs, the fog takes this tint, and its blue returns to 0.5 once the
        // effect ends 240 ticks later.
        assertEquals(List.of(0.75f, 0.45f, 1.25f), List.of(fog.getRed(), fog.getGreen(), fog.getBlue()));
        ticks(240);
        assertFalse(SkyEffects.isActive());
        assertEquals(0.5f, Client.frame(0).fog().getBlue());
    }

    @Test
    void anchorAnimatesAndDrawsTurnedWithItsItemAboveAndAsAnItem() {
        ResourceLocation model = new ResourceLocation("themoonscall", "geo/block/nocturne_anchor.geo.json");
        // The animation follows the anchor's state: "standard" when empty, "moon" holding a
        // catalyst, and "pedestal_filled" once a filled pedestal is nearby and a tick has passed.
        assertEquals(List.of("standard"), frame().animations());
        click(ANCHOR, Direction.UP, new ItemStack(CATALYST));
        assertEquals(List.of("moon"), frame().animations());
        pedestals(ModItems.MOON_DUST.get());
        ticks(1);
        ItemRenderer items = Minecraft.m_91087_().m_91291_();
        items.drawn.clear();
        GeoRenderer.Drawn draw = frame();
        assertEquals(List.of("pedestal_filled"), draw.animations());
        assertEquals(model, draw.model());
        // Pose entries fixed by the anchor's turn and offset, checked to within 1e-5.
        assertArrayEquals(new float[] {-1f, 0.5f}, new float[] {draw.pose().m20(), draw.pose().m30()}, 1e-5f);
        // The anchor's own item is drawn above it, at these pose entries.
        Matrix4f held = items.drawn.stream().filter(d -> d.stack().m_41720_() == CATALYST).findFirst().orElseThrow().pose();
        assertArrayEquals(new float[] {-0.35f, 1.45f}, new float[] {held.m20(), held.m31()}, 1e-5f);

        // Holding the anchor item draws the same GeckoLib model, scaled and shifted as the last
        // check shows.
        player.m_21008_(MAIN_HAND, new ItemStack(ModItems.NOCTURNE_ANCHOR_ITEM.get()));
        ticks(1);
        draw = frame();
        assertEquals(model, draw.model());
        assertArrayEquals(new float[] {0.7f, -0.1f}, new float[] {draw.pose().m11(), draw.pose().m31()}, 1e-5f);
    }
}
