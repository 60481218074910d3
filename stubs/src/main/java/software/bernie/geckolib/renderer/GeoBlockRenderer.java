// Part of the stand-in for GeckoLib.
package software.bernie.geckolib.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.world.level.block.entity.BlockEntity;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

/**
 * Records each draw in drawn and GeoRenderer.ALL instead of writing vertices; unlike GeckoLib,
 * which draws the model's cubes into the buffer, this stub ignores the light, overlay and colour
 * arguments.
 */
public class GeoBlockRenderer<T extends BlockEntity & GeoAnimatable> implements BlockEntityRenderer<T>, GeoRenderer<T> {
    protected final GeoModel<T> model;
    public final List<Drawn> drawn = new ArrayList<>();

    public GeoBlockRenderer(GeoModel<T> model) {
        this.model = model;
    }

    @Override public GeoModel<T> getGeoModel() { return model; }

    /** Loads the model, then calls renderFinal. */
    @Override
    public void m_6922_(T animatable, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light, int overlay) {
        VertexConsumer buffer = buffers.m_6299_(RenderType.m_110473_(model.getTextureResource(animatable)));
        BakedGeoModel baked = model.getBakedModel(model.getModelResource(animatable));
        renderFinal(poseStack, animatable, baked, buffers, buffer, partialTick, light, overlay, 1, 1, 1, 1);
    }

    /** Runs the animations and draws the model in the pose as it stands (an override turns it first). */
    public void renderFinal(PoseStack poseStack, T animatable, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer,
                            float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        GeoRenderer.draw(this.model, animatable, animatable, new AnimationState<>(animatable, partialTick), this.model.getTextureResource(animatable), poseStack, drawn);
    }
}
