/*
 * Renders the herald through GeckoLib's GeoEntityRenderer, using the geometry, texture and
 * animation supplied by a CelestialHeraldModel built in the constructor.
 */
package net.OBTETEC.themoonscall.entity.client.renderer;

import net.OBTETEC.themoonscall.entity.client.model.CelestialHeraldModel;
import net.OBTETEC.themoonscall.entity.custom.CelestialHeraldEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CelestialHeraldRenderer extends GeoEntityRenderer<CelestialHeraldEntity> {

    public CelestialHeraldRenderer(EntityRendererProvider.Context renderManager) {
        // Each renderer owns its own CelestialHeraldModel, and the context is handed to the parent
        // as is.
        super(renderManager, new CelestialHeraldModel());
    }

    /**
     * Repeats the "0"-suffixed texture path from CelestialHeraldModel.getTextureResource as a
     * separate literal, so the two copies can drift apart if only one is edited.
     */
    @Override
    public ResourceLocation m_5478_(CelestialHeraldEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("themoonscall",
                "textures/entity/celestial_herald/celestial_herald0.png");
    }
}
