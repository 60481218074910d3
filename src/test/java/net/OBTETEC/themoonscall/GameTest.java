package net.OBTETEC.themoonscall;

import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.BeforeEach;
import standin.Host;

/**
 * Each test starts in a new world with one player joined, the mod loaded once per JVM.
 */
abstract class GameTest {
    protected ServerPlayer player;

    @BeforeEach
    void newWorld() throws Exception {
        Host.boot();
        Host.newWorld();
        player = Host.join();
    }

    static void ticks(int count) {
        for (int i = 0; i < count; i++) Host.tick();
    }
}
