package net.OBTETEC.themoonscall.event;

import net.OBTETEC.themoonscall.block.client.renderer.NocturneAnchorRenderer;
import net.OBTETEC.themoonscall.block.entity.ModBlockEntities;
import net.OBTETEC.themoonscall.block.entity.renderer.PedestalBlockEntityRenderer;
import net.OBTETEC.themoonscall.block.entity.renderer.PurificationBowlBlockEntityRenderer;
import net.OBTETEC.themoonscall.client.gui.LunarEnergyOverlay;
import net.OBTETEC.themoonscall.fluid.ModFluids;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Client-only subscriber on the mod bus. It never runs on a dedicated server.
 */
@Mod.EventBusSubscriber(modid = "themoonscall", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModClientEvents {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // The still and flowing fluids must share the same layer. A new fluid variant needs its
        // own line here.
        ItemBlockRenderTypes.setRenderLayer(ModFluids.LUNAR_ESSENCE_STILL.get(), RenderType.m_110466_());
        ItemBlockRenderTypes.setRenderLayer(ModFluids.LUNAR_ESSENCE_FLOWING.get(), RenderType.m_110466_());
    }

    @SubscribeEvent
    public static void registerOverlays(RegisterGuiOverlaysEvent event) {
        // "lunar_energy" is drawn after the hotbar layer, so it renders on top of it.
        event.registerAbove(VanillaGuiOverlay.HOTBAR.id(), "lunar_energy", LunarEnergyOverlay.HUD_LUNAR_ENERGY);
    }

    @SubscribeEvent
    public static void registerBER(EntityRenderersEvent.RegisterRenderers event) {
        // A block entity type without an entry here gets no custom renderer.
        event.registerBlockEntityRenderer(ModBlockEntities.PURIFICATION_BOWL_BE.get(),
                PurificationBowlBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.PEDESTAL_BE.get(), PedestalBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.NOCTURNE_ANCHOR_BE.get(), NocturneAnchorRenderer::new);
    }
}
