// Part of the stand-in for Minecraft and Forge: the client's part of loading, ticking and drawing.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Builds and caches each registered renderer once at boot, then draws frames with fixed inputs: a
 * grey starting fog colour, a 320 by 240 GUI, one light value for everything and a fresh PoseStack
 * per draw, so no camera transform or per-position lighting applies as in the game.
 */
public class Client {
    private static final int LIGHT = 15728880;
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

    /** What one client frame drew. */
    public record Frame(ViewportEvent.ComputeFogColor fog, GuiGraphics gui, MultiBufferSource buffers, UseAnim using) {}

    /**
     * One client frame: the fog colour, the GUI overlays in order, the block entity and entity
     * renderers, the items in the client player's hands (posed by the animation of the one in use),
     * then the movement input.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static Frame frame(float partialTick) {
        Minecraft mc = Minecraft.m_91087_();
        ViewportEvent.ComputeFogColor fog = new ViewportEvent.ComputeFogColor(0.5f, 0.5f, 0.5f);
        MinecraftForge.EVENT_BUS.post(fog);
        GuiGraphics gui = new GuiGraphics();
        for (RegisterGuiOverlaysEvent.Entry entry : RegisterGuiOverlaysEvent.OVERLAYS) {
            if (entry.overlay() != null) entry.overlay().render(new ForgeGui(), gui, partialTick, 320, 240);
        }
        MultiBufferSource buffers = new MultiBufferSource();
        for (BlockEntity be : Host.client.blockEntities()) {
            BlockEntityRenderer renderer = BLOCK_ENTITY_RENDERERS.get(be.m_58903_());
            // Every block entity with a renderer is drawn, with no distance or view culling as the
            // game does.
            if (renderer != null) renderer.m_6922_(be, partialTick, new PoseStack(), buffers, LIGHT, OverlayTexture.f_118083_);
        }
        for (Entity entity : Host.client.entities) {
            EntityRenderer renderer = ENTITY_RENDERERS.get(entity.type);
            // Entities are drawn whatever their distance or visibility, unlike the game, which
            // culls those outside the view.
            if (renderer != null) renderer.render(entity, entity.m_146908_(), partialTick, new PoseStack(), buffers, LIGHT);
        }
        LocalPlayer player = mc.f_91074_;
        UseAnim using = null;
        if (player != null) {
            if (player.m_6117_()) using = player.useItem.m_41720_().m_6164_(player.useItem);
            for (InteractionHand hand : InteractionHand.values()) {
                mc.m_91291_().m_269128_(player.m_21120_(hand), hand == InteractionHand.MAIN_HAND
                        ? ItemDisplayContext.FIRST_PERSON_RIGHT_HAND : ItemDisplayContext.FIRST_PERSON_LEFT_HAND,
                        LIGHT, OverlayTexture.f_118083_, new PoseStack(), buffers, Host.client, 0);
            }
            MinecraftForge.EVENT_BUS.post(new MovementInputUpdateEvent(player, player.input));
        }
        return new Frame(fog, gui, buffers, using);
    }

    /** The client's tick: ClientTickEvent, the client's block entities and entities, the particles, the sounds. */
    static void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        Host.tickBlockEntities(Host.client);
        for (Entity entity : List.copyOf(Host.client.entities)) entity.m_8119_();
        Minecraft.m_91087_().particleEngine.tick();
        Minecraft.m_91087_().m_91106_().tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** The tooltip of a stack hovered in a screen: its name, then the item's hover text. */
    public static List<Component> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>(List.of(stack.m_41720_().m_7626_(stack)));
        stack.m_41720_().m_7373_(stack, Host.client, lines, TooltipFlag.f_256752_);
        return lines;
    }
}
