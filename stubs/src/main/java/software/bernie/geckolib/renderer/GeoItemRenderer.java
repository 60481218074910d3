// Part of the stand-in for GeckoLib.
package software.bernie.geckolib.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

/**
 * Records each item draw instead of writing vertices, ignoring display context, light and overlay;
 * animations run at partial tick 0, where GeckoLib uses the frame's partial tick.
 */
public class GeoItemRenderer<T extends Item & GeoAnimatable> extends BlockEntityWithoutLevelRenderer implements GeoRenderer<T> {
    protected final GeoModel<T> model;
    public final List<Drawn> drawn = new ArrayList<>();

    public GeoItemRenderer(GeoModel<T> model) {
        super(Minecraft.m_91087_().m_167982_(), Minecraft.m_91087_().m_167973_());
        this.model = model;
    }

    @Override public GeoModel<T> getGeoModel() { return model; }

    /** The stack is handed to the state handlers as DataTickets.ITEMSTACK. */
    @Override
    @SuppressWarnings("unchecked")
    public void m_108829_(ItemStack stack, ItemDisplayContext context, PoseStack poseStack, MultiBufferSource buffers, int light, int overlay) {
        T animatable = (T) stack.m_41720_();
        ResourceLocation texture = model.getTextureResource(animatable);
        buffers.m_6299_(RenderType.m_110473_(texture));
        AnimationState<T> state = new AnimationState<>(animatable, 0);
        state.setData(DataTickets.ITEMSTACK, stack);
        GeoRenderer.draw(model, animatable, stack, state, texture, poseStack, drawn);
    }
}
