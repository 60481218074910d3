/*
 * Builds the mod when it is loaded. It takes the mod event bus from the loading context, sets up
 * the fluid properties, then hands that bus to each register holder: items, blocks, block
 * entities, entities, fluid types, fluids, particles, sounds, recipes and creative tabs. Last it
 * registers the network packet.
 */
package net.OBTETEC.themoonscall;

import net.OBTETEC.themoonscall.block.ModBlocks;
import net.OBTETEC.themoonscall.block.entity.ModBlockEntities;
import net.OBTETEC.themoonscall.entity.ModEntities;
import net.OBTETEC.themoonscall.fluid.ModFluidProperties;
import net.OBTETEC.themoonscall.fluid.ModFluids;
import net.OBTETEC.themoonscall.item.ModCreativeModeTabs;
import net.OBTETEC.themoonscall.item.ModItems;
import net.OBTETEC.themoonscall.network.NetworkHandler;
import net.OBTETEC.themoonscall.particle.ModParticles;
import net.OBTETEC.themoonscall.recipe.ModRecipes;
import net.OBTETEC.themoonscall.sound.ModSounds;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's entry point. Every deferred register is attached to the mod bus here, and the fluid
 * properties are set up before the fluid suppliers can run.
 */
@Mod("themoonscall")
public class TheMoonsCall {
    public TheMoonsCall() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // This runs before any holder is given the bus, so nothing registered below runs ahead of
        // it.
        ModFluidProperties.setup();

        ModItems.register(modEventBus);
        ModBlocks.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModEntities.register(modEventBus);
        // Fluid types are attached before the fluids that use them. Both are static holders on
        // ModFluids and are reached directly, with no register method.
        ModFluids.FLUID_TYPES.register(modEventBus);
        ModFluids.FLUIDS.register(modEventBus);
        ModParticles.register(modEventBus);
        ModSounds.register(modEventBus);
        ModRecipes.register(modEventBus);
        ModCreativeModeTabs.register(modEventBus);

        // The channel is not tied to the mod bus. Its packet is registered straight on it, and
        // each call takes the next packet id.
        NetworkHandler.register();
    }
}
