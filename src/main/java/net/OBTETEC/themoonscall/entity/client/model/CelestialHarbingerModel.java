/*
 * Points GeckoLib at the harbinger's geometry, texture and animation files, each a constant
 * location under "themoonscall" in a celestial_harbinger folder. No method looks at the animatable
 * argument, so all harbingers share the same model, skin and animation set.
 */
package net.OBTETEC.themoonscall.entity.client.model;

import net.OBTETEC.themoonscall.entity.custom.CelestialHarbingerEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * CelestialHarbingerRenderer creates an instance of this class and uses it to draw the harbinger.
 */
public class CelestialHarbingerModel extends GeoModel<CelestialHarbingerEntity> {

    @Override
    public ResourceLocation getModelResource(CelestialHarbingerEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("themoonscall",
                "geo/entity/celestial_harbinger/celestial_harbinger.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(CelestialHarbingerEntity animatable) {
        // The texture literal is also written out in CelestialHarbingerRenderer, so the two copies
        // are independent strings.
        return ResourceLocation.fromNamespaceAndPath("themoonscall",
                "textures/entity/celestial_harbinger/celestial_harbinger.png");
    }

    @Override

    public ResourceLocation getAnimationResource(CelestialHarbingerEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("themoonscall",
                "animations/entity/celestial_harbinger/celestial_harbinger.animation.json");
    }
}
