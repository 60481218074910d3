/*
 * Renders the harbinger through GeckoLib's GeoEntityRenderer, using a CelestialHarbingerModel that
 * the constructor creates to supply geometry, texture and animation.
 */
package net.OBTETEC.themoonscall.entity.client.renderer;

import net.OBTETEC.themoonscall.entity.client.model.CelestialHarbingerModel;
import net.OBTETEC.themoonscall.entity.custom.CelestialHarbingerEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CelestialHarbingerRenderer extends GeoEntityRenderer<CelestialHarbingerEntity> {

    public CelestialHarbingerRenderer(EntityRendererProvider.Context renderManager) {
        // A fresh model is made for each renderer instance, and the context is forwarded unchanged
        // to GeoEntityRenderer.
        super(renderManager, new CelestialHarbingerModel());
    }

    /**
     * Returns the same texture literal as CelestialHarbingerModel.getTextureResource. The two
     * strings live in separate files and have to be changed together.
     */
    @Override
    public ResourceLocation m_5478_(CelestialHarbingerEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("themoonscall",
                "textures/entity/celestial_harbinger/celestial_harbinger.png");
    }
}
