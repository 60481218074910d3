/*
 * Exercises two mobs, the herald and the harbinger, in a fresh world driven through Host. It
 * covers their anger after a player hits them, how long that anger lasts, feeding, staying put
 * when a player overlaps them, and the spawn checks of the mod's mob types. Each test builds its
 * scene with helpers statically imported from CelestialMobsTest, then advances the server with
 * ticks or tickUntil. It then reads the mob's target, its f_22279_ attribute through speed, and
 * the animations its client copy draws. A speed of 0.1 marks a calm mob and 0.25 an angry one.
 */
package net.OBTETEC.themoonscall;

import static net.OBTETEC.themoonscall.CelestialMobsTest.HAND;
import static net.OBTETEC.themoonscall.CelestialMobsTest.drawnAnimations;
import static net.OBTETEC.themoonscall.CelestialMobsTest.fill;
import static net.OBTETEC.themoonscall.CelestialMobsTest.interacting;
import static net.OBTETEC.themoonscall.CelestialMobsTest.room;
import static net.OBTETEC.themoonscall.CelestialMobsTest.settle;
import static net.OBTETEC.themoonscall.CelestialMobsTest.spawn;
import static net.OBTETEC.themoonscall.CelestialMobsTest.tickUntil;
import static net.minecraft.world.InteractionResult.FAIL;
import static net.minecraft.world.InteractionResult.SUCCESS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.OBTETEC.themoonscall.entity.ModEntities;
import net.OBTETEC.themoonscall.entity.custom.CelestialHarbingerEntity;
import net.OBTETEC.themoonscall.entity.custom.CelestialHeraldEntity;
import net.OBTETEC.themoonscall.item.ModItems;
import net.OBTETEC.themoonscall.sound.ModSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.animatable.GeoEntity;
import standin.Host;

class HeraldHarbingerTest extends GameTest {
    /**
     * Returns the current value of attribute f_22279_. The tests read 0.1 as calm and 0.25 as
     * angry, so a change of value is how they detect the start and end of anger.
     */
    static double speed(Mob mob) { return mob.m_21051_(Attributes.f_22279_).value; }

    /** The speed of the animations of the mob's client copy. */
    static double animationSpeed(Mob mob) {
        // Host.server.copies maps a server mob to its client copy. The cast assumes that copy is a
        // GeoEntity, and controller "animation_controller" of manager 0 carries the rate its
        // animation plays at.
        GeoEntity copy = (GeoEntity) Host.server.copies.get(mob);
        return copy.getAnimatableInstanceCache().getManagerForId(0).getAnimationControllers().get("animation_controller").animationSpeed;
    }

    @Test
    void heraldHitByAPlayerIsAngryAtThatPlayerAloneAndCalmsDown() {
        room();
        CelestialHeraldEntity herald = spawn(ModItems.CELESTIALHERALD_SPAWN_EGG, 0, 1, 0);
        // Before any hit, m_21223_ reads 30 as spawned.
        assertEquals(30, herald.m_21223_());
        player.m_6021_(4.5, 1, 0.5);
        ServerPlayer other = Host.join();
        other.m_6021_(2.5, 1, 0.5);
        // Sixty zero-amount hits from player. The bound of more than 5 and fewer than 40 attack
        // sounds fails both a sound on every hit and no sound at all.
        for (int i = 0; i < 60; i++) Host.hurt(herald, new DamageSource("player", player), 0);
        long sounds = Host.server.sounds.stream().filter(s -> s.sound() == ModSounds.DEER_ATTACK.get()).count();
        assertTrue(sounds > 5 && sounds < 40, "attack sounds " + sounds);

        // One tick is enough for the herald to target player, the attacker, even though other
        // stands closer at x 2.5 against 4.5.
        ticks(1);
        assertEquals(player, herald.m_5448_());
        assertEquals(0.25, speed(herald));
        // angry counts ticks from the hit: 1 for the tick above, plus the ticks until the first
        // drawn animation matches attack1 or attack2 while player's m_21223_ is still above zero.
        int angry = 1 + tickUntil(100, () -> player.m_21223_() > 0 && drawnAnimations(herald).get(0).matches("celestial_herald.attack[12]"));
        angry += tickUntil(800, () -> {
            // Setting player back to 20 every tick keeps it in play, so anger can only end by
            // running out. The second player must never become the target meanwhile.
            player.m_21153_(20);
            assertNotEquals(other, herald.m_5448_());
            return speed(herald) == 0.1;
        });
        // Speed falling back to 0.1 ends the count, which must land between 400 and 799 ticks.
        assertTrue(angry >= 400 && angry < 800, "anger lasted " + angry);
        assertNull(herald.m_5448_());
        assertTrue(herald.m_21573_().isDone());
        tickUntil(40, () -> drawnAnimations(herald).equals(List.of("celestial_herald.idle")));
        assertEquals(1.0, animationSpeed(herald)); // the angry walk's pace is not kept
        // A further 100 ticks without a target show the anger does not come back on its own.
        ticks(100);
        assertNull(herald.m_5448_());
    }

    @Test
    void heraldFedHoldsStillThroughItsInteractAnimation() {
        room();
        CelestialHeraldEntity herald = spawn(ModItems.CELESTIALHERALD_SPAWN_EGG, 0, 1, 0);
        settle(herald);
        // Two of item f_42410_: one feed uses one and leaves 1 in the hand.
        player.m_21008_(HAND, new ItemStack(Items.f_42410_, 2));
        assertEquals(SUCCESS, Host.interact(player, herald, HAND));
        assertEquals(1, player.m_21205_().m_41613_());
        assertEquals(List.of("celestial_herald.interact"), drawnAnimations(herald));
        // For 80 ticks the herald stays interacting and its navigation stays done, so it never
        // moves; on tick 81 interacting ends.
        for (int i = 0; i < 80; i++) {
            ticks(1);
            assertTrue(interacting(herald) && herald.m_21573_().isDone());
        }
        ticks(1);
        assertFalse(interacting(herald));
        // A second feed with the remaining item returns FAIL and leaves inLove at 0.
        assertEquals(FAIL, Host.interact(player, herald, HAND));
        assertEquals(0, herald.inLove);
    }

    @Test
    void harbingerAttackLandsFiveTicksAfterItSwingsThenRefusesFor40() {
        room();
        CelestialHarbingerEntity harbinger = spawn(ModItems.CELESTIALHARBINGER_SPAWN_EGG, 0, 1, 0);
        player.m_6021_(2.5, 1, 0.5);
        ticks(1);
        assertEquals(0.1, speed(harbinger));
        // A single zero-amount hit is enough to make it angry.
        Host.hurt(harbinger, new DamageSource("player", player), 0);
        tickUntil(100, () -> drawnAnimations(harbinger).contains("celestial_harbinger.attack"));
        assertEquals(0.25, speed(harbinger));
        // the swing's own tick counts as the first of the five
        ticks(3);
        // Ticks 2 to 4 after the swing leave player at 20; tick 5 deals 5, giving 15.
        assertEquals(20, player.m_21223_());
        ticks(1);
        assertEquals(15, player.m_21223_());
        // 39 more ticks bring no damage, and the 40th lands the next swing's 5, giving 10.
        ticks(39);
        assertEquals(15, player.m_21223_());
        ticks(1);
        assertEquals(10, player.m_21223_());

        // The 45 already counted are 1 + 3 + 1 + 39 + 1 ticks since the attack animation appeared;
        // the wait until then is not included.
        int angry = 45 + tickUntil(800, () -> {
            player.m_21153_(20);
            return speed(harbinger) == 0.1;
        });
        assertTrue(angry >= 400 && angry <= 780, "anger lasted " + angry);
        ticks(5); // a swing already made still lands
        player.m_21153_(20);
        // After one last reset and 100 quiet ticks, the harbinger has no target and player stays
        // at 20.
        ticks(100);
        assertNull(harbinger.m_5448_());
        assertEquals(20, player.m_21223_());
    }

    @Test
    void harbingerFedPlaysItsInteractAnimationFor11Ticks() {
        room();
        CelestialHarbingerEntity harbinger = spawn(ModItems.CELESTIALHARBINGER_SPAWN_EGG, 0, 1, 0);
        settle(harbinger);
        player.m_21008_(HAND, new ItemStack(Items.f_42527_, 2));
        assertEquals(SUCCESS, Host.interact(player, harbinger, HAND));
        assertEquals(1, player.m_21205_().m_41613_());
        assertEquals(List.of("celestial_harbinger.interact"), drawnAnimations(harbinger));
        // Interacting holds through 10 ticks and is gone on the 11th.
        ticks(10);
        assertTrue(interacting(harbinger));
        ticks(1);
        assertFalse(interacting(harbinger));
        assertEquals(FAIL, Host.interact(player, harbinger, HAND));
        assertEquals(0, harbinger.inLove);
    }

    @Test
    void neitherIsPushed() {
        fill(Blocks.f_50069_, 0, 0, 0, 0, 0, 0);
        Mob herald = spawn(ModItems.CELESTIALHERALD_SPAWN_EGG, 0, 1, 0);
        Mob harbinger = spawn(ModItems.CELESTIALHARBINGER_SPAWN_EGG, 0, 1, 0);
        // Player at x 0.7 overlaps both mobs, which spawn at x 0.5. After 5 ticks both must still
        // sit exactly at 0.5.
        player.m_6021_(0.7, 1, 0.5);
        ticks(5);
        assertEquals(0.5, herald.m_20185_());
        assertEquals(0.5, harbinger.m_20185_());
    }

    @Test
    void spawnRulesAreAskedWhenTheStandInChecksASpawn() {
        fill(Blocks.f_50069_, 0, 0, 0, 0, 0, 0);
        // A column of block f_49990_ at x 5, y 1 to 2. deepWater is its top cell, and (5, 1, 0) is
        // the cell below it.
        fill(Blocks.f_49990_, 5, 1, 0, 5, 2, 0);
        BlockPos onStone = new BlockPos(0, 1, 0), inAir = new BlockPos(0, 3, 0), deepWater = new BlockPos(5, 2, 0);
        // Time 18000 is the night check: the four land mobs accept onStone and refuse both the
        // cell in the air and deepWater.
        Host.server.dayTime = 18000;
        for (var type : List.of(ModEntities.CELESTIALMESSENGER.get(), ModEntities.CELESTIALEMBER.get(), ModEntities.CELESTIALHERALD.get(),
                ModEntities.CELESTIALHARBINGER.get())) {
            assertTrue(Host.checkSpawn(type, onStone), type.toString());
            assertFalse(Host.checkSpawn(type, inAir));
            assertFalse(Host.checkSpawn(type, deepWater));
        }
        // At 6000 the messenger and ember are refused on the same block, while the herald and
        // harbinger are still accepted.
        Host.server.dayTime = 6000;
        assertFalse(Host.checkSpawn(ModEntities.CELESTIALMESSENGER.get(), onStone));
        assertFalse(Host.checkSpawn(ModEntities.CELESTIALEMBER.get(), onStone));
        assertTrue(Host.checkSpawn(ModEntities.CELESTIALHERALD.get(), onStone));
        assertTrue(Host.checkSpawn(ModEntities.CELESTIALHARBINGER.get(), onStone));

        // The envoy accepts only deepWater, the top cell of the column, and refuses the lower cell
        // and onStone.
        assertTrue(Host.checkSpawn(ModEntities.CELESTIALENVOY.get(), deepWater));
        assertFalse(Host.checkSpawn(ModEntities.CELESTIALENVOY.get(), new BlockPos(5, 1, 0)));
        assertFalse(Host.checkSpawn(ModEntities.CELESTIALENVOY.get(), onStone));
    }
}
