// Part of the stand-in for Minecraft and Forge: the client's part of loading, ticking and drawing.
package standin;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public class Client {
    public static final Map<EntityType<?>, EntityRenderer<?>> ENTITY_RENDERERS = new LinkedHashMap<>();
    public static final Map<BlockEntityType<?>, BlockEntityRenderer<?>> BLOCK_ENTITY_RENDERERS = new LinkedHashMap<>();

    /** Client setup, GUI overlays, renderers and particle providers, as the client starts. */
    static void boot(IEventBus modBus) {
        modBus.post(new FMLClientSetupEvent());
        for (String mod : Host.mods) modBus.post(new RegisterGuiOverlaysEvent(mod));
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        EntityRenderersEvent.RegisterRenderers.ENTITY_RENDERERS.forEach((type, provider) ->
                ENTITY_RENDERERS.put(type, provider.create(new EntityRendererProvider.Context())));
        EntityRenderersEvent.RegisterRenderers.BLOCK_ENTITY_RENDERERS.forEach((type, provider) ->
                BLOCK_ENTITY_RENDERERS.put(type, provider.create(new BlockEntityRendererProvider.Context())));
        modBus.post(new RegisterParticleProvidersEvent());
    }

    /** The client's tick: ClientTickEvent, the client's block entities, the particles. */
    static void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        Host.tickBlockEntities(Host.client);
        Minecraft.m_91087_().particleEngine.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }
}
