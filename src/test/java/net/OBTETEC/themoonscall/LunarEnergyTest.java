/*
 * Checks the lunar energy capability on a player. Energy is gathered each night tick under open
 * sky, at a rate set by the moon phase, and capped at the maximum. Values reach the client through
 * NetworkHandler.CHANNEL, and the client's HUD shows them as textures and text. The tests also
 * cover what survives respawn, a dimension change and rejoining, plus the lunarenergy command,
 * both from a command source and from lines typed into Launcher. Server values are read through
 * cap(player) and client values through clientCap(), which reads the client's local player.
 */
package net.OBTETEC.themoonscall;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.OBTETEC.themoonscall.capability.ModCapabilities;
import net.OBTETEC.themoonscall.capability.custom.ILunarEnergy;
import net.OBTETEC.themoonscall.network.NetworkHandler;
import net.OBTETEC.themoonscall.network.custom.SyncLunarEnergyPacket;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.network.simple.SimpleChannel;
import org.junit.jupiter.api.Test;
import standin.Client;
import standin.Host;
import standin.Launcher;

class LunarEnergyTest extends GameTest {
    private static ILunarEnergy cap(Player player) {
        // orElseThrow fails the test if the player has no lunar energy capability attached.
        return player.getCapability(ModCapabilities.LUNAR_ENERGY).resolve().orElseThrow();
    }

    private static ILunarEnergy clientCap() {
        return cap(Minecraft.m_91087_().f_91074_);
    }

    /** The night of the given moon phase, at its start. */
    private static void night(int phase) {
        // A day is 24000 ticks and its night starts at 13000 into it; phase 2 gives 61000.
        Host.server.dayTime = phase * 24000L + 13000;
    }

    private static List<String> hudTextures() {
        // Renders one client frame and returns the path of each GUI texture drawn, in draw order.
        return Client.frame(0).gui().blits.stream().map(b -> b.texture().m_135815_()).toList();
    }

    private static List<String> hudTexts() {
        return Client.frame(0).gui().texts.stream().map(t -> t.text()).toList();
    }

    /**
     * Host.command throws on a rejected command. Otherwise this returns every message the source
     * has collected as plain strings.
     */
    private static List<String> run(CommandSourceStack source, String line) throws Exception {
        Host.command(source, line);
        return source.messages.stream().map(m -> m.getString()).toList();
    }

    @Test
    void moonlightRaisesEnergyOnServerAndHud() {
        night(2); // multiplier 1.0: 0.01 a tick
        // 1050 ticks × 0.01 = 10.5, which reads back as 10 on both sides. The HUD then shows the
        // stage 10 texture and the text "10 / 100" twice.
        ticks(1050);
        assertEquals(10, cap(player).getLunarEnergy());
        assertEquals(10, clientCap().getLunarEnergy());
        assertEquals(List.of("textures/gui/moonphase10.png"), hudTextures());
        assertEquals(List.of("10 / 100", "10 / 100"), hudTexts());
    }

    @Test
    void dayOrABlockOverheadGathersNothingAndEnergyStopsAtTheMaximum() {
        Host.server.dayTime = 1000;
        ticks(300);
        assertEquals(0, cap(player).getLunarEnergy());
        night(0);
        // A block five above the player's position cuts off the sky, so 300 night ticks still add
        // nothing.
        BlockPos roof = player.m_20183_().m_7918_(0, 5, 0);
        Host.server.m_7731_(roof, Blocks.f_50069_.m_49966_(), 3);
        ticks(300);
        assertEquals(0, cap(player).getLunarEnergy());
        Host.server.m_7731_(roof, Blocks.f_50016_.m_49966_(), 3);
        cap(player).setLunarEnergy(99);
        ticks(100); // 4 whole points' worth at phase 0
        // 99 plus 4 stops at the maximum of 100, and the client gets the capped value.
        assertEquals(100, cap(player).getLunarEnergy());
        assertEquals(100, clientCap().getLunarEnergy());
    }

    @Test
    void moonPhaseMultipliersAndOneGatherPerTick() throws Exception {
        // 410 ticks at 0.01 / multiplier (0.25, 0.5, 1, 1.5, 2, 1.5, 1, 0.5); counting START too would double these.
        int[] expected = { 16, 8, 4, 2, 2, 2, 4, 8 };
        // Each phase gets a new world and player, so energy starts at 0. Phase 1 gives 410 × 0.01
        // / 0.5 = 8.2, read as 8.
        for (int phase = 0; phase < 8; phase++) {
            Host.newWorld();
            player = Host.join();
            night(phase);
            ticks(410);
            assertEquals(expected[phase], cap(player).getLunarEnergy(), "phase " + phase);
        }
    }

    @Test
    void changesAndJoiningSyncTheClient() {
        // The last packet sent on joining targets this player and carries energy 0, maximum 100,
        // and Immortality at 0 and false.
        SimpleChannel.Sent joined = NetworkHandler.CHANNEL.sent.get(NetworkHandler.CHANNEL.sent.size() - 1);
        assertEquals(player, joined.target().target());
        assertEquals(new SyncLunarEnergyPacket(0, 100, Map.of("Immortality", 0), Map.of("Immortality", false)), joined.decoded());

        int before = NetworkHandler.CHANNEL.sent.size();
        cap(player).setMaxLunarEnergy(50);
        cap(player).setLunarEnergy(45);
        cap(player).getAbilities().get("Immortality").getCooldown().start();
        night(0);
        while (cap(player).getLunarEnergy() == 45) ticks(1);
        // The two setters and the cooldown start send nothing on their own; exactly one packet
        // goes out over all those ticks, carrying all three changes.
        assertEquals(1, NetworkHandler.CHANNEL.sent.size() - before);
        assertEquals(46, clientCap().getLunarEnergy());
        assertEquals(50, clientCap().getMaxLunarEnergy());
        // Sent before that tick's countdown of the server's cooldown.
        int serverCooldown = cap(player).getAbilities().get("Immortality").getCooldown().getCooldownTicks();
        assertEquals(serverCooldown + 1, clientCap().getAbilities().get("Immortality").getCooldown().getCooldownTicks());
        assertTrue(serverCooldown > 0);
    }

    @Test
    void hudStagesFollowTheClientEnergy() {
        // Energy in bounds[i] to bounds[i+1] - 1 shows stage stages[i]. Both ends are tried, so 29
        // shows moonphase10 and 30 shows moonphase30.
        String[] stages = { "0", "10", "30", "50", "70", "90" };
        int[] bounds = { 0, 10, 30, 50, 70, 90, 100 };
        for (int i = 0; i < stages.length; i++) {
            for (int energy : new int[] { bounds[i], bounds[i + 1] - 1 }) {
                clientCap().setLunarEnergy(energy);
                assertEquals(List.of("textures/gui/moonphase" + stages[i] + ".png"), hudTextures(), "energy " + energy);
            }
        }
        // With a maximum of 120, energy 110 still shows moonphase90; only 120 shows the full
        // texture.
        clientCap().setMaxLunarEnergy(120);
        clientCap().setLunarEnergy(110);
        assertEquals(List.of("textures/gui/moonphase90.png"), hudTextures());
        clientCap().setLunarEnergy(120);
        assertEquals(List.of("textures/gui/moonphase100.png"), hudTextures());
        // At full, the client's gameTime picks the frame: 5 draws _1 and 29 draws _5.
        Host.client.gameTime = 5;
        assertEquals(List.of("textures/gui/moonphase100_1.png"), hudTextures());
        Host.client.gameTime = 29;
        assertEquals(List.of("textures/gui/moonphase100_5.png"), hudTextures());
        assertEquals(List.of("120 / 120", "120 / 120"), hudTexts());

        // Setting option f_92062_ to true stops the HUD drawing. The finally block restores it
        // even if the assertion fails.
        Minecraft.m_91087_().f_91066_.f_92062_ = true;
        try {
            assertEquals(List.of(), hudTextures());
        } finally {
            Minecraft.m_91087_().f_91066_.f_92062_ = false;
        }
        // With no local player the HUD draws nothing rather than failing.
        Minecraft.m_91087_().f_91074_ = null;
        assertEquals(List.of(), hudTextures());
    }

    @Test
    void respawnKeepsEnergyUnlessDeathAndTheHudAndSaveFollow() {
        cap(player).setMaxLunarEnergy(150);
        cap(player).setLunarEnergy(120);
        // Respawning with false keeps both energy and maximum; respawning with true resets them to
        // 0 and 100.
        player = Host.respawn(player, false);
        assertEquals(120, cap(player).getLunarEnergy());
        assertEquals(150, cap(player).getMaxLunarEnergy());
        player = Host.respawn(player, true);
        assertEquals(0, cap(player).getLunarEnergy());
        assertEquals(100, cap(player).getMaxLunarEnergy());

        cap(player).setLunarEnergy(42);
        player = Host.respawn(player, false);
        assertEquals(List.of("42 / 100", "42 / 100"), hudTexts()); // by day: a new client player, told anew
        Host.changeDimension(player);
        assertEquals(List.of("42 / 100", "42 / 100"), hudTexts());
        // Rejoining reads 42 back on the server and sends it to the new client player.
        player = Host.rejoin(player);
        assertEquals(42, cap(player).getLunarEnergy());
        assertEquals(42, clientCap().getLunarEnergy());
    }

    @Test
    void lunarEnergyCommand() throws Exception {
        // Without permission, add throws and energy stays 0; setting permissionLevel to 2 allows
        // it.
        assertThrows(CommandSyntaxException.class, () -> Host.command(new CommandSourceStack(player), "lunarenergy add 30"));
        assertEquals(0, cap(player).getLunarEnergy()); // adding is for operators only
        player.permissionLevel = 2;
        assertEquals(List.of("Added 30 Lunar Energy"), run(new CommandSourceStack(player), "lunarenergy add 30"));
        assertEquals(30, clientCap().getLunarEnergy());
        assertEquals(List.of("Lunar Energy: 30"), run(new CommandSourceStack(player), "lunarenergy get"));

        // Adding 500 stops at the maximum of 100, and adding -500 stops at 0.
        run(new CommandSourceStack(player), "lunarenergy add 500");
        assertEquals(100, cap(player).getLunarEnergy());
        run(new CommandSourceStack(player), "lunarenergy add -500");
        assertEquals(0, clientCap().getLunarEnergy());

        // A missing amount, a non-integer amount and an unknown subcommand each throw a syntax
        // error.
        for (String bad : new String[] { "lunarenergy add", "lunarenergy add five", "lunarenergy fill" }) {
            assertThrows(CommandSyntaxException.class, () -> Host.command(new CommandSourceStack(player), bad), bad);
        }
        // A source with no player cannot run get: it throws and collects no message.
        CommandSourceStack server = new CommandSourceStack(null);
        assertThrows(CommandSyntaxException.class, () -> Host.command(server, "lunarenergy get"));
        assertEquals(List.of(), server.messages);
    }

    @Test
    void launcherRunsTypedCommands() throws Exception {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try {
            // Feeds Launcher three lines: one with a leading slash, one without, and one with a
            // bad integer.
            System.setIn(new ByteArrayInputStream("/lunarenergy add 30\nlunarenergy get\nlunarenergy add x\n".getBytes()));
            System.setOut(new PrintStream(printed, true));
            Launcher.main(new String[0]);
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        List<String> lines = printed.toString().lines().toList();
        // Of the last three printed lines, the first two are the command replies and the last is
        // the parse error for 'x'.
        assertEquals(List.of("Added 30 Lunar Energy", "Lunar Energy: 30"), lines.subList(lines.size() - 3, lines.size() - 1));
        assertTrue(lines.get(lines.size() - 1).contains("Invalid integer 'x'"), lines.get(lines.size() - 1));
    }
}
