/*
 * Drives the five celestial mobs through a simulated server and client. Helpers place each mob by
 * using its spawn egg on a block, build stone floors and rooms, tick until a condition holds, and
 * read what the mob's GeckoLib renderer last drew. The tests check feeding and its 1200-tick
 * cooldown, the particles feeding gives off, gliding and wandering, the envoy dying after 400
 * ticks on land, experience only from player kills, and each renderer's model, texture and
 * animation.
 */
package net.OBTETEC.themoonscall;

import static net.minecraft.world.InteractionResult.FAIL;
import static net.minecraft.world.InteractionResult.PASS;
import static net.minecraft.world.InteractionResult.SUCCESS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.BooleanSupplier;

import net.OBTETEC.themoonscall.entity.custom.CelestialEmberEntity;
import net.OBTETEC.themoonscall.entity.custom.CelestialEnvoyEntity;
import net.OBTETEC.themoonscall.entity.custom.Celestialmessengerentity;
import net.OBTETEC.themoonscall.item.ModItems;
import net.OBTETEC.themoonscall.particle.ModParticles;
import net.OBTETEC.themoonscall.particle.custom.Greyglint;
import net.OBTETEC.themoonscall.particle.custom.LightBeamBlue;
import net.OBTETEC.themoonscall.particle.custom.LunarBeam;
import net.OBTETEC.themoonscall.sound.ModSounds;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.GeoRenderer;
import standin.Client;
import standin.Host;

class CelestialMobsTest extends GameTest {
    /**
     * Every use and spawn goes through the main hand, so stack counts are always read from that
     * same hand.
     */
    static final InteractionHand HAND = InteractionHand.MAIN_HAND;

    /** A mob spawned at the given block by the player's spawn egg used on the top of the block below. */
    @SuppressWarnings("unchecked")
    static <T extends Mob> T spawn(RegistryObject<Item> egg, int x, int y, int z) {
        // The server's first player is the one who uses the egg.
        Player player = Host.server.m_6907_().get(0);
        player.m_21008_(HAND, new ItemStack(egg.get()));
        // The click hits the top face of the block one below, so the mob lands at (x, y, z). For
        // example, spawn(..., 0, 1, 0) clicks the stone at (0, 0, 0).
        Host.rightClickBlock(player, HAND, new BlockPos(x, y - 1, z), Direction.UP);
        // The newest server entity is taken as the new mob, so nothing else may be added between
        // the click and this line. The position check below catches a wrong pick.
        T mob = (T) Host.server.entities.get(Host.server.entities.size() - 1);
        assertEquals(new BlockPos(x, y, z), mob.m_20183_());
        return mob;
    }

    static void fill(Block block, int x0, int y0, int z0, int x1, int y1, int z1) {
        // Sets every block of the box, both corners included, with flag 3.
        for (BlockPos p : BlockPos.m_121976_(x0, y0, z0, x1, y1, z1)) Host.server.m_7731_(p, block.m_49966_(), 3);
    }

    /** A closed stone room, 13 blocks across and 20 high, so that flyers stay in. */
    static void room() {
        // Floor at y 0 and ceiling at y 21 span -7 to 7. With walls on both ±7 lines, the inside
        // runs from -6 to 6 across and from y 1 to 20 in height.
        fill(Blocks.f_50069_, -7, 0, -7, 7, 0, 7);
        fill(Blocks.f_50069_, -7, 21, -7, 7, 21, 7);
        // Each pass puts up the wall at that x and the wall at that z.
        for (int side : new int[] {-7, 7}) {
            fill(Blocks.f_50069_, side, 1, -7, side, 20, 7);
            fill(Blocks.f_50069_, -7, 1, side, 7, 20, side);
        }
    }

    /** Ticks until the condition holds, failing after the given number of ticks; returns the ticks run. */
    static int tickUntil(int max, BooleanSupplier condition) {
        int i = 0;
        // The condition is checked before each tick, so 0 comes back if it already holds. With max
        // 3, at most 3 ticks run before the fourth failed check trips the assertion.
        for (; !condition.getAsBoolean(); i++) {
            assertTrue(i < max, "condition not reached");
            Host.tick();
        }
        return i;
    }

    /** Ticks until the mob stands still on the ground. */
    static void settle(Mob mob) { tickUntil(1000, () -> mob.m_20096_() && mob.m_20184_().m_165925_() == 0); }

    /**
     * True when any of the mob's f_19804_ values is true. The messenger tests read it as its
     * interacting flag.
     */
    static boolean interacting(Entity mob) { return mob.f_19804_.values.containsValue(true); }

    static GeoRenderer.Drawn lastDraw(Entity mob) {
        // One client frame is drawn first so the renderer's list ends with this mob's newest draw.
        Client.frame(0);
        var drawn = ((GeoEntityRenderer<?>) Client.ENTITY_RENDERERS.get(mob.type)).drawn;
        return drawn.get(drawn.size() - 1);
    }

    static List<String> drawnAnimations(Entity mob) { return lastDraw(mob).animations(); }

    /** The mob's renderer draws its geo model and its texture from the folder of the given name, with one animation. */
    static void drawn(Entity mob, String name, String texture, String animation) {
        GeoRenderer.Drawn draw = lastDraw(mob);
        // For example, name "celestial_herald" with texture "celestial_herald0" expects
        // themoonscall:geo/entity/celestial_herald/celestial_herald.geo.json and
        // themoonscall:textures/entity/celestial_herald/celestial_herald0.png.
        assertEquals("themoonscall:geo/entity/" + name + "/" + name + ".geo.json", draw.model().toString());
        assertEquals("themoonscall:textures/entity/" + name + "/" + texture + ".png", draw.texture().toString());
        assertEquals(List.of(animation), draw.animations());
    }

    /**
     * Counts glints in the client particle engine, not in the server's particle list that other
     * tests read.
     */
    static long greyglints() { return Minecraft.m_91087_().particleEngine.particles.stream().filter(p -> p instanceof Greyglint).count(); }

    static int experience() {
        // Sums orb values rather than counting orbs, so a test compares totals taken before and
        // after a kill.
        return Host.server.entities.stream().filter(e -> e instanceof ExperienceOrb).mapToInt(e -> ((ExperienceOrb) e).value).sum();
    }

    @Test
    void messengerFedWhileIdleOnTheGround() {
        room();
        Celestialmessengerentity owl = spawn(ModItems.CELESTIALMESSENGER_SPAWN_EGG, 0, 1, 0);
        // The messenger only takes food while it stands still on the ground, so it is settled
        // first.
        settle(owl);
        assertEquals(List.of("celestialmessenger.idle0"), drawnAnimations(owl));
        // Three items, so a successful feed shows as the count dropping to 2.
        player.m_21008_(HAND, new ItemStack(Items.f_42648_, 3));

        assertEquals(SUCCESS, Host.interact(player, owl, HAND));
        assertEquals(2, player.m_21205_().m_41613_());
        // Feeding doesn't put it in love: inLove stays 0.
        assertEquals(0, owl.inLove);
        assertEquals(ModSounds.OWL_INTERACT.get(), Host.server.sounds.get(Host.server.sounds.size() - 1).sound());
        assertEquals(List.of("celestialmessenger.interact"), drawnAnimations(owl));
        // The interacting flag holds through 10 ticks and is cleared on the 11th.
        ticks(10);
        assertTrue(interacting(owl));
        ticks(1);
        assertFalse(interacting(owl));

        // the cooldown: every interaction fails for 1200 ticks, item or not
        assertEquals(FAIL, Host.interact(player, owl, HAND));
        // The hand is emptied so the checks below show the cooldown refuses an empty hand too.
        player.m_21008_(HAND, ItemStack.f_41583_);
        // 11 + 1188 = 1199 ticks after the feed it still fails. One tick more makes 1200, and it
        // gives PASS, the empty-hand answer.
        ticks(1188);
        assertEquals(FAIL, Host.interact(player, owl, HAND));
        ticks(1);
        assertEquals(PASS, Host.interact(player, owl, HAND));
    }

    @Test
    void messengerFedGivesOffGreyglintFromItsClientCopy() {
        room();
        Celestialmessengerentity owl = spawn(ModItems.CELESTIALMESSENGER_SPAWN_EGG, 0, 1, 0);
        settle(owl);
        player.m_21008_(HAND, new ItemStack(Items.f_42648_));
        Host.interact(player, owl, HAND);
        List<Particle> particles = Minecraft.m_91087_().particleEngine.particles;
        // The glint appears within 3 ticks, made by the client's copy of the mob, so it lands in
        // the client particle engine.
        tickUntil(3, () -> !particles.isEmpty());
        // made in the client's tick and moved once since, by the speed it was given
        Greyglint glint = assertInstanceOf(Greyglint.class, particles.get(0));
        assertEquals("themoonscall:greyglint", glint.sprite.toString());
        // The expected height is the owl's feet at y 1, plus 0.8 of its height, plus 0.05.
        assertEquals(1 + owl.m_20206_() * 0.8 + 0.05, glint.y(), 1e-9);
        // One tick in, alpha follows Greyglint's fade: for a 30-tick life that is 1 - 1/30.
        assertEquals(1 - 1f / glint.lifetime(), glint.alpha(), 1e-6);
        // Once its whole lifetime has passed, the glint is gone from the engine.
        ticks(glint.lifetime());
        assertFalse(particles.contains(glint));
    }

    @Test
    void messengerRefusesUnlessIdleOnTheGround() {
        // Spawned at y 3 before any room exists, so it is not standing on the ground. The item is
        // refused with PASS and none of it is used.
        Celestialmessengerentity owl = spawn(ModItems.CELESTIALMESSENGER_SPAWN_EGG, 0, 3, 0);
        player.m_21008_(HAND, new ItemStack(Items.f_42526_, 1));
        assertEquals(PASS, Host.interact(player, owl, HAND));
        assertEquals(1, player.m_21205_().m_41613_());
        assertFalse(interacting(owl));

        // With a floor to settle on, the same item is accepted. In creative mode the stack stays
        // at 1.
        room();
        settle(owl);
        player.creative = true;
        assertEquals(SUCCESS, Host.interact(player, owl, HAND));
        assertEquals(1, player.m_21205_().m_41613_());
    }

    @Test
    void messengerGlidesWandersToLeavesAndTakesNoFallDamage() {
        room();
        Celestialmessengerentity owl = spawn(ModItems.CELESTIALMESSENGER_SPAWN_EGG, 0, 10, 0);
        assertEquals(List.of("celestialmessenger.hover"), drawnAnimations(owl));
        // Largest fall distance seen so far. It is an array so the lambda can write to it.
        float[] fall = {0};
        tickUntil(3000, () -> {
            // While airborne it never drops faster than 0.1 per tick.
            assertTrue(owl.m_20096_() || owl.m_20184_().f_82480_ >= -0.1);
            fall[0] = Math.max(fall[0], owl.f_19789_);
            return owl.m_20096_();
        });
        // It fell more than 3 blocks yet still has 6 health, so the fall did no damage.
        assertTrue(fall[0] > 3);
        assertEquals(6, owl.m_21223_());

        // Waits until it walks along the ground, then checks the walk animation.
        tickUntil(3000, () -> owl.m_20096_() && owl.m_20184_().m_165925_() > 1e-6);
        assertEquals(List.of("celestialmessenger.walk"), drawnAnimations(owl));

        tickUntil(3000, () -> {
            // Each landing puts it back at y 19, just under the ceiling, until it is seen moving
            // in the air. That is when the flight animation shows.
            if (owl.m_20096_()) owl.m_6021_(0.5, 19, 0.5);
            return !owl.m_20096_() && owl.m_20184_().m_165925_() > 1e-6;
        });
        assertEquals(List.of("celestialmessenger.flight"), drawnAnimations(owl));

        // at or above height 10 its wander goal (priority 4) heads for a free spot on leaves
        Block leaves = new LeavesBlock(BlockBehaviour.Properties.m_284310_());
        // A stone layer at y 10 with leaves blocks at x -3 and x 3. The owl is put above it at y
        // 11.
        fill(Blocks.f_50069_, -6, 10, -6, 6, 10, 6);
        fill(leaves, -3, 10, 0, -3, 10, 0);
        fill(leaves, 3, 10, 0, 3, 10, 0);
        owl.m_6021_(0.5, 11, 0.5);
        owl.m_21573_().m_26573_();
        // Waits until the priority-4 goal is running and navigation has a target. The block under
        // that target must be leaves.
        tickUntil(3000, () -> owl.f_21345_.slots.stream().anyMatch(s -> s.running && s.priority == 4) && owl.m_21573_().target != null);
        Vec3 target = owl.m_21573_().target;
        assertEquals(leaves, Host.server.m_8055_(BlockPos.m_274561_(target.f_82479_, target.f_82480_ - 1, target.f_82481_)).m_60734_());
        // The owl's ambient sound has to play within 6000 ticks.
        tickUntil(6000, () -> Host.server.sounds.stream().anyMatch(s -> s.sound() == ModSounds.OWL_AMBIENT.get()));
    }

    @Test
    void emberFedInAWorldTickSendsFiveParticles() {
        // Only a floor: no walls and no ceiling.
        fill(Blocks.f_50069_, -8, 0, -8, 8, 0, 8);
        CelestialEmberEntity ember = spawn(ModItems.CELESTIALEMBER_SPAWN_EGG, 0, 1, 0);
        ticks(1);
        player.m_21008_(HAND, new ItemStack(Items.f_151079_, 2));
        // Two items. Each feed uses one, and the first feed gives off five glints on the client.
        assertEquals(SUCCESS, Host.interact(player, ember, HAND));
        assertEquals(1, player.m_21205_().m_41613_());
        assertEquals(5, greyglints());

        // The same 1200-tick cooldown: 1199 ticks later it still fails, and at 1200 the feed
        // succeeds and uses the last item.
        assertEquals(FAIL, Host.interact(player, ember, HAND));
        ticks(1199);
        assertEquals(FAIL, Host.interact(player, ember, HAND));
        ticks(1);
        assertEquals(SUCCESS, Host.interact(player, ember, HAND));
        assertEquals(0, player.m_21205_().m_41613_());
        // The server's particle list holds 10 after the two feeds, five each.
        assertEquals(10, Host.server.particles.size());
    }

    @Test
    void emberFliesToItsWanderTarget() {
        CelestialEmberEntity ember = spawn(ModItems.CELESTIALEMBER_SPAWN_EGG, 0, 50, 0);
        // Waits for a wander target, then lets navigation finish within 300 ticks. The mob must
        // end within 0.5 of the target by m_20238_.
        tickUntil(3000, () -> ember.m_21573_().target != null);
        Vec3 target = ember.m_21573_().target;
        tickUntil(300, () -> ember.m_21573_().isDone());
        assertTrue(ember.m_20238_(target) < 0.5);
    }

    @Test
    void envoySwimsInWaterAndDiesAfter400TicksOnLand() {
        fill(Blocks.f_50069_, -12, 0, -12, 12, 0, 12);
        // Water fills y 1 to 5 over a 25 by 25 floor, and the envoy starts at y 3 inside it.
        fill(Blocks.f_49990_, -12, 1, -12, 12, 5, 12);
        CelestialEnvoyEntity envoy = spawn(ModItems.CELESTIALENVOY_SPAWN_EGG, 0, 3, 0);
        ticks(60);
        assertTrue(envoy.m_20069_());
        assertTrue(envoy.m_20238_(new Vec3(0.5, 3, 0.5)) > 0.01);
        Vec3 m = envoy.m_20184_();
        // Its yaw follows its motion: atan2(z, x) in degrees minus 90. Motion along +z gives 90 -
        // 90 = 0.
        assertEquals(Math.toDegrees(Math.atan2(m.f_82481_, m.f_82479_)) - 90, envoy.m_146908_(), 0.01);

        // x 40.5 is outside the water's -12 to 12 square, so this is land. It spends 399 ticks
        // there, one tick back in water, then 399 more and survives, so the return to water
        // restarted the count. The 400th tick on land removes it.
        envoy.m_6021_(40.5, 1, 0.5);
        ticks(399);
        envoy.m_6021_(0.5, 3, 0.5);
        ticks(1);
        envoy.m_6021_(40.5, 1, 0.5);
        ticks(399);
        assertTrue(Host.server.entities.contains(envoy));
        ticks(1);
        assertFalse(Host.server.entities.contains(envoy));
    }

    @Test
    void envoyFedSendsThreeParticlesAndPassesOtherwise() {
        CelestialEnvoyEntity envoy = spawn(ModItems.CELESTIALENVOY_SPAWN_EGG, 0, 3, 0);
        player.m_21008_(HAND, new ItemStack(Items.f_42526_, 1));
        // An item it doesn't take gives PASS. The accepted item succeeds once, then gives PASS,
        // leaving 1 of 2.
        assertEquals(PASS, Host.interact(player, envoy, HAND));
        player.m_21008_(HAND, new ItemStack(Items.f_41910_, 2));
        assertEquals(SUCCESS, Host.interact(player, envoy, HAND));
        assertEquals(3, Host.server.particles.stream().filter(p -> p.type() == ModParticles.GREYGLINT.get()).count());
        assertEquals(PASS, Host.interact(player, envoy, HAND));
        assertEquals(1, player.m_21205_().m_41613_());
    }

    @Test
    void experienceOnlyForAPlayerKill() {
        // A kill by a generic source with no player drops no experience.
        Host.hurt(spawn(ModItems.CELESTIALMESSENGER_SPAWN_EGG, 0, 1, 0), new DamageSource("generic", null), 100);
        assertEquals(0, experience());
        // Allowed experience per kill, in egg order: messenger 1 to 3, ember 0 to 2, envoy 0 to 1,
        // herald 1 to 5, harbinger 1 to 5.
        int[][] ranges = {{1, 3}, {0, 2}, {0, 1}, {1, 5}, {1, 5}};
        var eggs = List.of(ModItems.CELESTIALMESSENGER_SPAWN_EGG, ModItems.CELESTIALEMBER_SPAWN_EGG, ModItems.CELESTIALENVOY_SPAWN_EGG,
                ModItems.CELESTIALHERALD_SPAWN_EGG, ModItems.CELESTIALHARBINGER_SPAWN_EGG);
        // xp holds the total before each kill, so got is what that kill alone dropped.
        for (int i = 0, xp = 0; i < eggs.size(); i++, xp = experience()) {
            Host.hurt(spawn(eggs.get(i), 0, 1, 0), new DamageSource("player", player), 100);
            int got = experience() - xp;
            assertTrue(got >= ranges[i][0] && got <= ranges[i][1], eggs.get(i).getId() + " " + got);
        }
    }

    @Test
    void renderersDrawModelTextureAndAnimation() {
        // A freshly spawned messenger is drawn hovering. The herald's texture file is
        // celestial_herald0, not its folder name.
        drawn(spawn(ModItems.CELESTIALMESSENGER_SPAWN_EGG, 0, 1, 0), "celestialmessenger", "celestialmessenger", "celestialmessenger.hover");
        drawn(spawn(ModItems.CELESTIALEMBER_SPAWN_EGG, 0, 1, 0), "celestial_ember", "celestial_ember", "celestial_ember_flight");
        drawn(spawn(ModItems.CELESTIALENVOY_SPAWN_EGG, 0, 1, 0), "celestial_envoy", "celestial_envoy", "celestial_envoy.swimming");
        drawn(spawn(ModItems.CELESTIALHERALD_SPAWN_EGG, 0, 1, 0), "celestial_herald", "celestial_herald0", "celestial_herald.idle");
        drawn(spawn(ModItems.CELESTIALHARBINGER_SPAWN_EGG, 0, 1, 0), "celestial_harbinger", "celestial_harbinger", "celestial_harbinger.idle");
    }

    @Test
    void beamParticlesComeFromTheirProviders() {
        // nothing in the mod gives them off, so they are added to the client level here
        List<Particle> particles = Minecraft.m_91087_().particleEngine.particles;
        Host.client.m_7106_(ModParticles.LIGHTBEAMBLUE.get(), 0, 1, 0, 0, 0, 0);
        // The lunar beam gets speeds 2, 3, 4, while the blue beam gets none.
        Host.client.m_7106_(ModParticles.LUNAR_BEAM.get(), 0, 1, 0, 2, 3, 4);
        LightBeamBlue beam = assertInstanceOf(LightBeamBlue.class, particles.get(0));
        LunarBeam lunar = assertInstanceOf(LunarBeam.class, particles.get(1));
        assertEquals("themoonscall:lightbeamblue", beam.sprite.toString());

        // After one tick the blue beam is still faint, under 0.2 alpha.
        ticks(1);
        assertTrue(beam.alpha() < 0.2f);
        float maxAlpha = 0, size = 0;
        double y = 1;
        for (int i = 0; i < 100 && !beam.removed; i++) {
            // Each tick it stays 0.105 from the vertical axis, rises and grows, for at most 100
            // ticks until it is removed.
            assertEquals(0.105, Math.hypot(beam.x(), beam.z()), 1e-9);
            assertTrue(beam.y() > y && beam.size() > size);
            y = beam.y();
            size = beam.size();
            maxAlpha = Math.max(maxAlpha, beam.alpha());
            // The lunar beam is still there after 6 ticks and gone after 7.
            if (i == 5) assertTrue(particles.contains(lunar));
            if (i == 6) assertFalse(particles.contains(lunar));
            ticks(1);
        }
        // Its alpha reaches at least 0.7 before it is removed.
        assertTrue(maxAlpha >= 0.7f && beam.removed && !particles.contains(beam));
    }
}
