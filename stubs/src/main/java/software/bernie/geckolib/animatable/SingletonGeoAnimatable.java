// Part of the stand-in for GeckoLib.
package software.bernie.geckolib.animatable;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.client.Minecraft;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public interface SingletonGeoAnimatable extends GeoAnimatable {
    Set<GeoAnimatable> SYNCED = new LinkedHashSet<>();

    /**
     * Only records it; GeckoLib registers it for network sync.
     */
    static void registerSyncedAnimatable(GeoAnimatable animatable) { SYNCED.add(animatable); }

    @Override
    default double getTick(Object object) { // the client level's game time
        return Minecraft.m_91087_().f_91073_ == null ? 0 : Minecraft.m_91087_().f_91073_.m_46467_();
    }
}
