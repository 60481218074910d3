// Part of the stand-in for Minecraft: the vanilla sounds the mod names, under stand-in ids.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class SoundEvents {
    public static final SoundEvent f_11778_ = register("f_11778_");
    public static final SoundEvent f_11781_ = register("f_11781_");
    public static final SoundEvent f_11917_ = register("f_11917_");
    public static final SoundEvent f_11998_ = register("f_11998_");
    public static final SoundEvent f_12019_ = register("f_12019_");
    public static final SoundEvent f_12442_ = register("f_12442_");
    public static final SoundEvent f_12447_ = register("f_12447_");

    private static SoundEvent register(String name) {
        SoundEvent sound = SoundEvent.m_262824_(new ResourceLocation("minecraft", name));
        ForgeRegistries.SOUND_EVENTS.register(sound.m_11660_(), sound);
        return sound;
    }
}
