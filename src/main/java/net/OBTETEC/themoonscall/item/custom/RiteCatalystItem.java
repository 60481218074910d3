/*
 * Makes the rite catalyst a GeckoLib-animated item whose look exists only on the client. The
 * constructor registers the item object as a synced singleton animatable. registerControllers
 * attaches one controller that always plays the rotation, and GeckoLib reads animation state back
 * through getAnimatableInstanceCache. initializeClient hands the client the item's custom
 * renderer.
 */
package net.OBTETEC.themoonscall.item.custom;

import java.util.function.Consumer;

import net.OBTETEC.themoonscall.item.client.renderer.RiteCatalystRenderer;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Item;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Ritual catalyst. It does nothing on its own; RiteCatalystRenderer draws it, always looping
 * rite_catalyst_rotate.
 */
public class RiteCatalystItem extends Item implements GeoItem {
    /**
     * Built once and reused on every controller update. thenLoop makes the single animation
     * restart whenever it ends.
     */
    private static final RawAnimation ROTATE = RawAnimation.begin().thenLoop("rite_catalyst_rotate");
    /**
     * Holds the animation state for this item object. getAnimatableInstanceCache returns this same
     * instance on every call.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public RiteCatalystItem(Properties props) {
        super(props);
        // Done in the constructor, once per item object, so GeckoLib treats this one item as the
        // animatable behind all its stacks.
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The 0 is the transition length, so there is no blend into the loop.
        controllers.add(new AnimationController<>(this, "controller", 0, state -> {
            state.setAnimation(ROTATE);
            // CONTINUE on every call keeps the loop running with no stop condition.
            return PlayState.CONTINUE;
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            // One renderer per extension object, shared by every stack of this item.
            private final RiteCatalystRenderer renderer = new RiteCatalystRenderer();

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return renderer;
            }
        });
    }
}
