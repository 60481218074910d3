// Part of the stand-in for GeckoLib.
// What a state handler is given.
package software.bernie.geckolib.core.animation;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.DataTicket;

/**
 * Has no limb-swing or moving data, which GeckoLib's state carries.
 */
public class AnimationState<T extends GeoAnimatable> {
    private final T animatable;
    public final float partialTick;
    private final Map<DataTicket<?>, Object> data = new HashMap<>();
    AnimationController<T> controller;

    public AnimationState(T animatable, float partialTick) {
        this.animatable = animatable;
        this.partialTick = partialTick;
    }

    public AnimationController<T> getController() { return controller; }

    @SuppressWarnings("unchecked")
    public <D> D getData(DataTicket<D> ticket) { return (D) data.get(ticket); }
    public <D> void setData(DataTicket<D> ticket, D value) { data.put(ticket, value); }

    public void setAnimation(RawAnimation animation) { controller.setAnimation(animation); }
    public boolean isCurrentAnimation(RawAnimation animation) { return Objects.equals(controller.getCurrentRawAnimation(), animation); }
}
