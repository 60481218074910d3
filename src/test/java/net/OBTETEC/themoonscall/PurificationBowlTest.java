/*
 * Tests the purification bowl block at POS. The bowl is filled and emptied with buckets, and holds
 * one item that an empty hand takes back. After a wait it turns an impure moon remnant into a moon
 * remnant; the wait depends on the moon phase and on whether the bowl holds lunar essence, and
 * resets when the liquid is drained. The bowl can lose its lunar charge on a transformation, drops
 * its item only when broken, and keeps the client in sync. The tests also check how the client
 * draws the item and the shrinking beams. Every action is a right click on POS's UP face with an
 * item put in the main hand. state() reads FILLED and LUNAR, and slot() reads slot 0 of the block
 * entity on either side.
 */
package net.OBTETEC.themoonscall;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.OBTETEC.themoonscall.block.ModBlocks;
import net.OBTETEC.themoonscall.block.custom.PurificationBowlBlock;
import net.OBTETEC.themoonscall.block.entity.custom.PurificationBowlBlockEntity;
import net.OBTETEC.themoonscall.item.ModItems;
import net.OBTETEC.themoonscall.sound.ModSounds;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;
import standin.Client;
import standin.Host;

class PurificationBowlTest extends GameTest {
    static final BlockPos POS = new BlockPos(0, 0, 0);

    static void place(Direction facing) {
        Host.server.m_7731_(POS, ModBlocks.PURIFICATION_BOWL.get().m_49966_().m_61124_(PurificationBowlBlock.FACING, facing), 3);
    }

    static InteractionResult click(Player who, Item held, int count) {
        // A null item means an empty hand, ItemStack.f_41583_.
        who.m_21008_(InteractionHand.MAIN_HAND, held == null ? ItemStack.f_41583_ : new ItemStack(held, count));
        return Host.rightClickBlock(who, InteractionHand.MAIN_HAND, POS, Direction.UP);
    }

    static BlockState state() { return Host.server.m_8055_(POS); }
    static Item slot() { return slot(Host.server); }
    /**
     * The cast assumes a PurificationBowlBlockEntity exists at POS in that level.
     */
    static Item slot(net.minecraft.world.level.Level level) { return ((PurificationBowlBlockEntity) level.m_7702_(POS)).inventory.getStackInSlot(0).m_41720_(); }
    Item hand() { return player.m_21205_().m_41720_(); }
    static SoundEvent lastSound() { return Host.server.sounds.get(Host.server.sounds.size() - 1).sound(); }
    /**
     * Day p starts at p × 24000, so phase 4 is 96000.
     */
    static void phase(int phase) { Host.server.dayTime = phase * 24000L; }

    @Test
    void fillsAndEmptiesWithBuckets() {
        place(Direction.NORTH);
        // Bucket f_42447_ sets FILLED without LUNAR and hands back f_42446_.
        assertEquals(InteractionResult.SUCCESS, click(player, Items.f_42447_, 1));
        assertTrue(state().m_61143_(PurificationBowlBlock.FILLED));
        assertFalse(state().m_61143_(PurificationBowlBlock.LUNAR));
        assertEquals(Items.f_42446_, hand());
        assertEquals(SoundEvents.f_11778_, lastSound());
        assertEquals(InteractionResult.SUCCESS, click(player, Items.f_42446_, 1));
        assertFalse(state().m_61143_(PurificationBowlBlock.FILLED));
        assertEquals(Items.f_42447_, hand());
        assertEquals(SoundEvents.f_11781_, lastSound());

        // The essence bucket sets FILLED and LUNAR, and emptying hands the essence bucket back.
        click(player, ModItems.LUNAR_ESSENCE_BUCKET.get(), 1);
        assertTrue(state().m_61143_(PurificationBowlBlock.FILLED) && state().m_61143_(PurificationBowlBlock.LUNAR));
        assertEquals(Items.f_42446_, hand());
        click(player, Items.f_42446_, 1);
        assertEquals(ModItems.LUNAR_ESSENCE_BUCKET.get(), hand());
        assertFalse(state().m_61143_(PurificationBowlBlock.FILLED) || state().m_61143_(PurificationBowlBlock.LUNAR));

        click(player, Items.f_42447_, 1);
        click(player, Items.f_42446_, 3);
        // With 3 empty buckets, one is used and the filled one goes into the inventory, leaving 2
        // in hand.
        assertEquals(2, player.m_21205_().m_41613_()); // one bucket of the three is filled, into the inventory
        assertTrue(player.m_150109_().items.stream().anyMatch(s -> s.m_41720_() == Items.f_42447_));

        // In creative, filling keeps the full bucket in hand.
        player.creative = true;
        click(player, Items.f_42447_, 1);
        assertTrue(state().m_61143_(PurificationBowlBlock.FILLED));
        assertEquals(Items.f_42447_, hand());
    }

    @Test
    void holdsOneItemAndHandsItBack() {
        place(Direction.NORTH);
        // An empty hand on an empty bowl gives FAIL.
        assertEquals(InteractionResult.FAIL, click(player, null, 0));
        assertEquals(InteractionResult.SUCCESS, click(player, ModItems.IMPURE_MOON_REMNANT.get(), 5));
        assertEquals(4, player.m_21205_().m_41613_());
        assertEquals(ModItems.IMPURE_MOON_REMNANT.get(), slot());
        assertEquals(SoundEvents.f_12019_, lastSound());
        // A second remnant is refused: the hand's new stack of 5 stays at 5.
        click(player, ModItems.IMPURE_MOON_REMNANT.get(), 5);
        assertEquals(5, player.m_21205_().m_41613_());
        assertEquals(InteractionResult.SUCCESS, click(player, null, 0));
        assertEquals(ModItems.IMPURE_MOON_REMNANT.get(), hand());
        assertNull(slot());
    }

    @Test
    void purifiesAnImpureRemnantAfterItsMoonPhaseTime() {
        // Phase 0 with plain fill takes 50 ticks: still impure at 49, purified at 50, with the
        // client's copy matching on the same tick.
        phase(0);
        place(Direction.NORTH);
        click(player, Items.f_42447_, 1);
        click(player, ModItems.IMPURE_MOON_REMNANT.get(), 1);
        ticks(49);
        assertEquals(ModItems.IMPURE_MOON_REMNANT.get(), slot());
        ticks(1);
        assertEquals(ModItems.MOON_REMNANT.get(), slot());
        assertEquals(ModItems.MOON_REMNANT.get(), slot(Host.client));
        assertEquals(ModSounds.PURIFICATION.get(), lastSound());
        click(player, null, 0);
        assertEquals(ModItems.MOON_REMNANT.get(), hand());
    }

    static void expectTransformAfter(int time) {
        // Checks the item is unchanged on tick time - 1 and purified on tick time.
        ticks(time - 1);
        assertEquals(ModItems.IMPURE_MOON_REMNANT.get(), slot());
        ticks(1);
        assertEquals(ModItems.MOON_REMNANT.get(), slot());
    }

    @Test
    void timesFollowLunarAndMoonPhaseAndResetOnEmptyingOrChange() {
        phase(4);
        place(Direction.NORTH);
        click(player, Items.f_42447_, 1);
        click(player, ModItems.IMPURE_MOON_REMNANT.get(), 1);
        // Phase 4 with plain fill takes 400 ticks.
        expectTransformAfter(400);

        phase(1);
        click(player, null, 0);
        click(player, Items.f_42446_, 1);
        ticks(1);
        click(player, ModItems.LUNAR_ESSENCE_BUCKET.get(), 1);
        click(player, ModItems.IMPURE_MOON_REMNANT.get(), 1);
        // Phase 1 with lunar essence takes 66 ticks. Draining after 65 and refilling restarts the
        // count, so another 65 leave it impure.
        ticks(65);
        click(player, Items.f_42446_, 1);
        ticks(1);
        click(player, ModItems.LUNAR_ESSENCE_BUCKET.get(), 1);
        ticks(65);
        assertEquals(ModItems.IMPURE_MOON_REMNANT.get(), slot());
        click(player, null, 0);
        // Moon dust never changes, even after 1000 ticks; putting a remnant back counts 66 from
        // that click.
        click(player, ModItems.MOON_DUST.get(), 1);
        ticks(1000);
        assertEquals(ModItems.MOON_DUST.get(), slot());
        click(player, null, 0);
        click(player, ModItems.IMPURE_MOON_REMNANT.get(), 1);
        expectTransformAfter(66);
    }

    @Test
    void aLunarBowlMayLoseItsChargeOnATransformation() {
        phase(0);
        place(Direction.NORTH);
        click(player, ModItems.LUNAR_ESSENCE_BUCKET.get(), 1);
        int transformations = 0;
        // Phase 0 with lunar essence takes 33 ticks per transformation. The loop runs until LUNAR
        // clears, giving up after 60 tries, and the bowl stays FILLED.
        while (state().m_61143_(PurificationBowlBlock.LUNAR) && transformations < 60) {
            click(player, null, 0);
            click(player, ModItems.IMPURE_MOON_REMNANT.get(), 1);
            expectTransformAfter(33);
            transformations++;
        }
        assertFalse(state().m_61143_(PurificationBowlBlock.LUNAR));
        assertTrue(state().m_61143_(PurificationBowlBlock.FILLED));
    }

    @Test
    void dropsItsItemOnlyWhenBrokenAndSyncsTheClient() {
        place(Direction.NORTH);
        Host.client.received.clear();
        click(player, ModItems.IMPURE_MOON_REMNANT.get(), 1);
        // Inserting sends a block entity data packet for POS, so the client's slot matches.
        assertTrue(Host.client.received.stream().anyMatch(p -> p instanceof ClientboundBlockEntityDataPacket d && d.pos.equals(POS)));
        assertEquals(ModItems.IMPURE_MOON_REMNANT.get(), slot(Host.client));
        click(player, Items.f_42447_, 1);
        click(player, Items.f_42446_, 1);
        // Filling and draining do not drop the held item.
        assertTrue(Host.server.m_45976_(ItemEntity.class, new net.minecraft.world.phys.AABB(POS).m_82400_(2)).isEmpty());

        // Replacing the block with Blocks.f_50016_ drops exactly one item entity, the remnant, and
        // removes the block entity on both sides.
        Host.server.m_7731_(POS, Blocks.f_50016_.m_49966_(), 3);
        List<ItemEntity> drops = Host.server.m_45976_(ItemEntity.class, new net.minecraft.world.phys.AABB(POS).m_82400_(2));
        assertEquals(1, drops.size());
        assertEquals(ModItems.IMPURE_MOON_REMNANT.get(), drops.get(0).m_32055_().m_41720_());
        assertNull(Host.server.m_7702_(POS));
        assertNull(Host.client.m_7702_(POS));
    }

    static ItemRenderer.Drawn drawnItem() {
        // Clears recorded draws and renders a frame, then returns the first item drawn in FIXED
        // context; it fails if there is none.
        ItemRenderer items = Minecraft.m_91087_().m_91291_();
        items.drawn.clear();
        Client.frame(0);
        return items.drawn.stream().filter(d -> d.context() == ItemDisplayContext.FIXED).findFirst().orElseThrow();
    }

    static Matrix4f drawnItemPose() { return drawnItem().pose(); }

    static float beamWidth() {
        // Beams are drawn in the buffer whose texture is white.png; if there is no such buffer,
        // there are no beams and the width is 0.
        VertexConsumer beams = Client.frame(0).buffers().buffers.entrySet().stream()
                .filter(e -> e.getKey().texture() != null && e.getKey().texture().m_135815_().equals("textures/misc/white.png"))
                .map(e -> e.getValue()).findFirst().orElse(null);
        if (beams == null) return 0;
        // The buffer must hold 60 vertices. The width is the distance from vertex 1 to vertex 2.
        assertEquals(20 * 3, beams.vertices.size());
        return beams.vertices.get(1).pos.distance(beams.vertices.get(2).pos);
    }

    @Test
    void rendersTheItemAndTheShrinkingBeams() {
        // The client's copy has the item from the server's packets alone; it draws the beams when
        // it purifies its copy first: its moon turns full a tick before the server's does.
        Host.server.dayTime = 8 * 24000 - 60;
        place(Direction.NORTH);
        click(player, ModItems.IMPURE_MOON_REMNANT.get(), 1);
        // In the dry bowl the item is drawn at y 0.85 with m00 at -0.2 facing north, and m00
        // becomes 0 once facing east.
        Matrix4f dry = drawnItemPose();
        assertEquals(0.85f, dry.m31(), 1e-5);
        assertEquals(-0.2f, dry.m00(), 1e-5);
        place(Direction.EAST);
        assertEquals(0f, drawnItemPose().m00(), 1e-5);

        click(player, Items.f_42447_, 1);
        // Filling raises the item to 1.05, with no beams yet.
        assertEquals(1.05f, drawnItemPose().m31(), 1e-5);
        assertEquals(0, beamWidth());
        ticks(60);
        // Once purified, the beams are 0.04 wide, narrow to 0.02 after 30 ticks, and are gone 30
        // ticks after that.
        assertEquals(0.04f, beamWidth(), 1e-4);
        assertEquals(ModItems.MOON_REMNANT.get(), drawnItem().stack().m_41720_());
        ticks(30);
        assertEquals(0.02f, beamWidth(), 1e-4);
        ticks(30);
        assertEquals(0, beamWidth());
    }
}
