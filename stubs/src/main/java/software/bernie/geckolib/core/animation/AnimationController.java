// Part of the stand-in for GeckoLib.
package software.bernie.geckolib.core.animation;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

/**
 * Keeps the current RawAnimation. process() runs the state handler, except while a triggered
 * animation plays: that one is current until its play-once stages have run their length (lengths
 * in ticks come from the model's animation file; a looping or unknown one does not end by itself).
 */
public class AnimationController<T extends GeoAnimatable> {
    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }

    protected final T animatable;
    protected final String name;
    /**
     * Kept but never read; GeckoLib blends between animations over this many ticks.
     */
    public final int transitionLength;
    protected final AnimationStateHandler<T> stateHandler;
    public final Map<String, RawAnimation> triggerableAnimations = new LinkedHashMap<>();
    public Map<String, Double> animationLengths = new HashMap<>();
    protected RawAnimation currentAnimation;
    protected RawAnimation triggeredAnimation;
    private double triggeredStart = -1;
    public double animationSpeed = 1.0;

    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> stateHandler) {
        this.animatable = animatable;
        this.name = name;
        this.transitionLength = transitionTickTime;
        this.stateHandler = stateHandler;
    }

    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) {
        triggerableAnimations.put(name, animation);
        return this;
    }

    public boolean tryTriggerAnimation(String animName) {
        RawAnimation animation = triggerableAnimations.get(animName);
        if (animation == null) return false;
        triggeredAnimation = animation;
        triggeredStart = -1;
        return true;
    }

    public void setAnimation(RawAnimation animation) { currentAnimation = animation; }
    public void setAnimationSpeed(double speed) { animationSpeed = speed; }
    public RawAnimation getCurrentRawAnimation() { return currentAnimation; }
    public String getName() { return name; }

    /**
     * Only picks the current RawAnimation; GeckoLib also computes bone poses, keyframe events and
     * transitions here.
     */
    public PlayState process(AnimationState<T> state, double tick) {
        state.controller = this;
        if (triggeredAnimation != null) {
            if (triggeredStart < 0) triggeredStart = tick;
            currentAnimation = triggeredAnimation;
            if (!hasEnded(triggeredAnimation, tick - triggeredStart)) return PlayState.CONTINUE;
            triggeredAnimation = null;
        }
        PlayState result = stateHandler.handle(state);
        if (result == PlayState.STOP) currentAnimation = null;
        return result;
    }

    private boolean hasEnded(RawAnimation animation, double elapsed) {
        double length = 0;
        for (RawAnimation.Stage stage : animation.getAnimationStages()) {
            Double ticks = animationLengths.get(stage.animationName());
            if (stage.loop() || ticks == null) return false;
            length += ticks;
        }
        return elapsed * animationSpeed >= length;
    }
}
