/*
 * Declares three particle types under the themoonscall namespace in a deferred register, which
 * creates them only after register has attached it to a mod event bus, so the RegistryObject
 * fields cannot be resolved before that. LUNAR_BEAM is the only type built with true; the other
 * two pass false.
 */
package net.OBTETEC.themoonscall.particle;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModParticles {
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES =
            DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "themoonscall");

    public static final RegistryObject<SimpleParticleType> GREYGLINT =
            PARTICLE_TYPES.register("greyglint",
                    () -> new SimpleParticleType(false));

    public static final RegistryObject<SimpleParticleType> LIGHTBEAMBLUE =
            PARTICLE_TYPES.register("lightbeamblue",
                    () -> new SimpleParticleType(false));

    public static final RegistryObject<SimpleParticleType> LUNAR_BEAM =
            PARTICLE_TYPES.register("lunar_beam",
                    () -> new SimpleParticleType(true));

    /**
     * Call once during mod setup with the mod event bus; the suppliers above run only when the
     * registry event fires, not here.
     */
    public static void register(IEventBus eventBus) {
        PARTICLE_TYPES.register(eventBus);
    }
}
