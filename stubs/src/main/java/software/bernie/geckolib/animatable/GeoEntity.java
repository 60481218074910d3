// Part of the stand-in for GeckoLib.
package software.bernie.geckolib.animatable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public interface GeoEntity extends GeoAnimatable {
    @Override
    default double getTick(Object entity) { return ((Entity) entity).f_19797_; } // the entity's tick count

    /** On the server the trigger is sent to the entity's client copy; on the client it goes to this entity's manager. */
    default void triggerAnim(String controllerName, String animName) {
        Entity entity = (Entity) this;
        Object target = entity.m_9236_() instanceof ServerLevel server ? server.copies.get(entity) : this;
        if (target != null) ((GeoEntity) target).getAnimatableInstanceCache().getManagerForId(0).tryTriggerAnimation(controllerName, animName);
    }
}
