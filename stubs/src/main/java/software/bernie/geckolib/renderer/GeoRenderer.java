// Part of the stand-in for GeckoLib.
// The part every Geo renderer shares.
package software.bernie.geckolib.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix4f;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.model.GeoModel;

public interface GeoRenderer<T extends GeoAnimatable> {
    /** One draw: the model and texture files, each controller's current animation stages, and the pose. */
    record Drawn(ResourceLocation model, ResourceLocation texture, List<String> animations, Matrix4f pose) {}

    /** Every draw of every Geo renderer, in order. */
    List<Drawn> ALL = new ArrayList<>();

    GeoModel<T> getGeoModel();

    /** Loads the model, runs the animations, and records the draw. */
    static <T extends GeoAnimatable> BakedGeoModel draw(GeoModel<T> model, T animatable, Object tickSource, AnimationState<T> state,
                                                        ResourceLocation texture, PoseStack poseStack, List<Drawn> drawn) {
        BakedGeoModel baked = model.getBakedModel(model.getModelResource(animatable));
        model.handleAnimations(animatable, 0, state, animatable.getTick(tickSource));
        List<String> playing = new ArrayList<>();
        for (AnimationController<T> c : animatable.getAnimatableInstanceCache().<T>getManagerForId(0).getAnimationControllers().values()) {
            RawAnimation current = c.getCurrentRawAnimation();
            if (current != null) current.getAnimationStages().forEach(s -> playing.add(s.animationName()));
        }
        drawn.add(new Drawn(baked.location(), texture, playing, new Matrix4f(poseStack.m_85850_().m_252922_())));
        ALL.add(drawn.get(drawn.size() - 1));
        return baked;
    }
}
