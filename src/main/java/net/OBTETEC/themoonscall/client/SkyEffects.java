/*
 * Times a client-side sky-darkening effect in static fields: trigger starts or restarts it,
 * clientTick counts it down once per call, and getAlpha turns the remaining fraction into an
 * opacity.
 */
package net.OBTETEC.themoonscall.client;

public class SkyEffects {

    private static int skyDarkTicks = 0;
    private static int skyTotalTicks = 0;

    public static void trigger(int duration) {
        skyDarkTicks = duration;
        skyTotalTicks = duration;
    }

    public static void clientTick() {
        if (skyDarkTicks > 0) {
            skyDarkTicks--;
        }
    }

    public static float getAlpha() {
        if (skyDarkTicks > 0 && skyTotalTicks > 0) {
            // With duration 100, 90 left gives progress 0.1 and alpha 0.5, 50 left gives 1, and 10
            // left gives progress 0.9 and alpha 0.5.
            float progress = 1.0f - (skyDarkTicks / (float) skyTotalTicks); // 0 -> 1
            float value;
            if (progress < 0.2f) {
                // Fade in (rápido)
                value = progress / 0.2f;
            } else if (progress < 0.8f) {
                // Progreso máximo (sin subir más)
                value = 1.0f;
            } else {
                // Fade out (rápido)
                value = (1.0f - progress) / 0.2f;
            }
            return Math.max(0.0f, Math.min(1.0f, value));
        }
        return 0.0f;
    }

    public static boolean isActive() {
        return skyDarkTicks > 0;
    }
}
