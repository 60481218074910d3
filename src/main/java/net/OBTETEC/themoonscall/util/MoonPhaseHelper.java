/*
 * Derives night, moon phase and a phase-based scale factor from a level, and combines the night
 * test with a check on the player's block position to decide moonlight exposure.
 */
package net.OBTETEC.themoonscall.util;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class MoonPhaseHelper {

    public static boolean isNight(Level level) {
        // Both bounds are inclusive, so a total of 37000 wraps to 13000 and counts as night.
        long time = level.m_46468_() % 24000;
        return time >= 13000 && time <= 23000;
    }

    public static int getMoonPhase(Level level) {
        return level.m_46941_();
    }

    public static float getMoonSpeedMultiplier(Level level) {
        int phase = getMoonPhase(level);
        // The values are symmetric around phase 4, which doubles the speed; any phase outside 0 to
        // 7 falls back to 1.0.
        return switch (phase) {
            case 0 -> 0.25f;
            case 1, 7 -> 0.5f;
            case 2, 6 -> 1.0f;
            case 3, 5 -> 1.5f;
            case 4 -> 2.0f;
            default -> 1.0f;
        };
    }

    public static int getAdjustedTransformTime(Level level, int baseTime) {
        // The cast truncates, so a base of 10 at phase 0 gives 2.5 and returns 2.
        return (int) (baseTime * getMoonSpeedMultiplier(level));
    }

    public static boolean isInMoonlight(Player player) {
        Level level = player.m_9236_();
        if (!isNight(level)) return false;

        if (!level.m_45527_(player.m_20183_())) return false;
        return true;
    }
}
