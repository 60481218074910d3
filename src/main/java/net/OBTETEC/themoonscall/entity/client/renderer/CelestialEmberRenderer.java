/*
 * Draws the ember through GeckoLib's GeoEntityRenderer, which takes geometry, texture and
 * animation from a CelestialEmberModel built in the constructor.
 */
package net.OBTETEC.themoonscall.entity.client.renderer;

import net.OBTETEC.themoonscall.entity.client.model.CelestialEmberModel;
import net.OBTETEC.themoonscall.entity.custom.CelestialEmberEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CelestialEmberRenderer extends GeoEntityRenderer<CelestialEmberEntity> {

    public CelestialEmberRenderer(EntityRendererProvider.Context renderManager) {
        // Every renderer instance builds its own model object. The context parameter is passed
        // straight through to the parent.
        super(renderManager, new CelestialEmberModel());
    }

    /**
     * Returns the same location as CelestialEmberModel.getTextureResource. The path is held as two
     * separate literals, so moving the texture means editing both files.
     */
    @Override
    public ResourceLocation m_5478_(CelestialEmberEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("themoonscall",
                "textures/entity/celestial_ember/celestial_ember.png");
    }
}
