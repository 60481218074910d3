/*
 * Registers client rendering hooks on the mod event bus, loaded only for Dist.CLIENT: fluid render
 * layers at client setup, the lunar energy HUD overlay, block entity and entity renderers, and
 * particle sprite providers. Each handler is static and runs when Forge posts its event, and none
 * of them reads state set by another.
 */
package net.OBTETEC.themoonscall.event;

import net.OBTETEC.themoonscall.block.client.renderer.NocturneAnchorRenderer;
import net.OBTETEC.themoonscall.block.entity.ModBlockEntities;
import net.OBTETEC.themoonscall.block.entity.renderer.PedestalBlockEntityRenderer;
import net.OBTETEC.themoonscall.block.entity.renderer.PurificationBowlBlockEntityRenderer;
import net.OBTETEC.themoonscall.client.gui.LunarEnergyOverlay;
import net.OBTETEC.themoonscall.entity.ModEntities;
import net.OBTETEC.themoonscall.entity.client.renderer.CelestialEmberRenderer;
import net.OBTETEC.themoonscall.entity.client.renderer.CelestialEnvoyRenderer;
import net.OBTETEC.themoonscall.entity.client.renderer.CelestialHarbingerRenderer;
import net.OBTETEC.themoonscall.entity.client.renderer.CelestialHeraldRenderer;
import net.OBTETEC.themoonscall.entity.client.renderer.CelestialmessengerRenderer;
import net.OBTETEC.themoonscall.fluid.ModFluids;
import net.OBTETEC.themoonscall.particle.ModParticles;
import net.OBTETEC.themoonscall.particle.custom.Greyglint;
import net.OBTETEC.themoonscall.particle.custom.LightBeamBlue;
import net.OBTETEC.themoonscall.particle.custom.LunarBeam;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "themoonscall", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModClientEvents {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // The still and flowing LUNAR_ESSENCE fluids both get RenderType.m_110466_, so both forms
        // use the same layer.
        ItemBlockRenderTypes.setRenderLayer(ModFluids.LUNAR_ESSENCE_STILL.get(), RenderType.m_110466_());
        ItemBlockRenderTypes.setRenderLayer(ModFluids.LUNAR_ESSENCE_FLOWING.get(), RenderType.m_110466_());
    }

    @SubscribeEvent
    public static void registerOverlays(RegisterGuiOverlaysEvent event) {
        // The overlay is drawn above the vanilla hotbar layer under the id "lunar_energy".
        event.registerAbove(VanillaGuiOverlay.HOTBAR.id(), "lunar_energy", LunarEnergyOverlay.HUD_LUNAR_ENERGY);
    }

    @SubscribeEvent
    public static void registerBER(EntityRenderersEvent.RegisterRenderers event) {
        // registerBER and registerEntityRenderers receive the same RegisterRenderers event, so
        // either handler can hold a given registration.
        event.registerBlockEntityRenderer(ModBlockEntities.PURIFICATION_BOWL_BE.get(),
                PurificationBowlBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.PEDESTAL_BE.get(), PedestalBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.NOCTURNE_ANCHOR_BE.get(), NocturneAnchorRenderer::new);
    }

    @SubscribeEvent
    public static void registerParticleFactories(RegisterParticleProvidersEvent event) {
        // The GREYGLINT provider registered here supplies the sprites for the particles that
        // Celestialmessengerentity spawns while INTERACTING is true.
        event.registerSpriteSet(ModParticles.GREYGLINT.get(), Greyglint.Provider::new);
        event.registerSpriteSet(ModParticles.LIGHTBEAMBLUE.get(), LightBeamBlue.Provider::new);
        event.registerSpriteSet(ModParticles.LUNAR_BEAM.get(), LunarBeam.Provider::new);
    }

    @SubscribeEvent
    public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Each ModEntities type listed here is paired with its renderer constructor;
        // CELESTIALMESSENGER gets CelestialmessengerRenderer.
        event.registerEntityRenderer(ModEntities.CELESTIALMESSENGER.get(), CelestialmessengerRenderer::new);
        event.registerEntityRenderer(ModEntities.CELESTIALHERALD.get(), CelestialHeraldRenderer::new);
        event.registerEntityRenderer(ModEntities.CELESTIALEMBER.get(), CelestialEmberRenderer::new);
        event.registerEntityRenderer(ModEntities.CELESTIALENVOY.get(), CelestialEnvoyRenderer::new);
        event.registerEntityRenderer(ModEntities.CELESTIALHARBINGER.get(), CelestialHarbingerRenderer::new);
    }
}
