// Part of the stand-in for GeckoLib.
package software.bernie.geckolib.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

/**
 * Records each draw instead of writing vertices; the yaw and light arguments are ignored here,
 * whereas GeckoLib turns and lights the entity's model.
 */
public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> implements GeoRenderer<T> {
    protected final GeoModel<T> model;
    public final List<Drawn> drawn = new ArrayList<>();

    public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
        super(context);
        this.model = model;
    }

    @Override public GeoModel<T> getGeoModel() { return model; }

    @Override
    public ResourceLocation m_5478_(T animatable) { return model.getTextureResource(animatable); } // getTextureLocation

    @Override
    public void render(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light) {
        ResourceLocation texture = m_5478_(entity);
        buffers.m_6299_(RenderType.m_110473_(texture));
        GeoRenderer.draw(model, entity, entity, new AnimationState<>(entity, partialTick), texture, poseStack, drawn);
    }
}
