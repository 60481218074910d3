/*
 * Draws the envoy with GeckoLib's GeoEntityRenderer, which gets all of its assets from a
 * CelestialEnvoyModel created in the constructor.
 */
package net.OBTETEC.themoonscall.entity.client.renderer;

import net.OBTETEC.themoonscall.entity.client.model.CelestialEnvoyModel;
import net.OBTETEC.themoonscall.entity.custom.CelestialEnvoyEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CelestialEnvoyRenderer extends GeoEntityRenderer<CelestialEnvoyEntity> {

    public CelestialEnvoyRenderer(EntityRendererProvider.Context renderManager) {
        // Each renderer gets its own model instance, and the context goes unchanged to the parent
        // constructor.
        super(renderManager, new CelestialEnvoyModel());
    }

    /**
     * This path matches CelestialEnvoyModel.getTextureResource only because both literals are
     * written identically. Changing one does not change the other.
     */
    @Override
    public ResourceLocation m_5478_(CelestialEnvoyEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("themoonscall",
                "textures/entity/celestial_envoy/celestial_envoy.png");
    }
}
