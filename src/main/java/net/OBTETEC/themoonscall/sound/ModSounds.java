/*
 * Declares the mod's sound events through a Forge DeferredRegister under the themoonscall
 * namespace. Each constant only queues a supplier. The SoundEvent objects are created when the
 * registry fires, after register(eventBus) has attached the deferred register to the mod event
 * bus.
 */
package net.OBTETEC.themoonscall.sound;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    /**
     * This must be declared above the RegistryObject fields. Static fields initialize in order,
     * and each of those fields calls registerSoundEvent, which needs this register to already
     * exist.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS,
            "themoonscall");

    public static final RegistryObject<SoundEvent> OWL_INTERACT = registerSoundEvent("owl_interact");
    public static final RegistryObject<SoundEvent> OWL_AMBIENT = registerSoundEvent("owl_ambient");
    public static final RegistryObject<SoundEvent> PURIFICATION = registerSoundEvent("purification");
    public static final RegistryObject<SoundEvent> GRINDING = registerSoundEvent("grinding");
    public static final RegistryObject<SoundEvent> DEER_ATTACK = registerSoundEvent("deer_attack");
    public static final RegistryObject<SoundEvent> DEER_AMBIENT = registerSoundEvent("deer_ambient");
    public static final RegistryObject<SoundEvent> BEAR_ATTACK = registerSoundEvent("bear_attack");
    public static final RegistryObject<SoundEvent> BEAR_AMBIENT = registerSoundEvent("bear_ambient");
    public static final RegistryObject<SoundEvent> NOCTURNE = registerSoundEvent("nocturne");

    /**
     * The sound's id is built from the same name as its registry key, so owl_ambient becomes
     * themoonscall:owl_ambient in both places.
     */
    private static RegistryObject<SoundEvent> registerSoundEvent(String name) {
        return SOUND_EVENTS.register(name,
                () -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("themoonscall", name)));
    }

    /**
     * Must run during mod setup with the mod event bus; without it, none of the constants above
     * ever get a registered value.
     */
    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
