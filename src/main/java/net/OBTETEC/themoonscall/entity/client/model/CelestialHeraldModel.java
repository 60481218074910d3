/*
 * Maps the herald to its GeckoLib geometry, texture and animation files under "themoonscall" in a
 * celestial_herald folder. The entity argument goes unused, so every herald is drawn from these
 * same three fixed locations.
 */
package net.OBTETEC.themoonscall.entity.client.model;

import net.OBTETEC.themoonscall.entity.custom.CelestialHeraldEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * CelestialHeraldRenderer constructs this model and hands it to GeoEntityRenderer.
 */
public class CelestialHeraldModel extends GeoModel<CelestialHeraldEntity> {

    @Override
    public ResourceLocation getModelResource(CelestialHeraldEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("themoonscall",
                "geo/entity/celestial_herald/celestial_herald.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(CelestialHeraldEntity animatable) {
        // The texture file name ends in "0", unlike the geometry and animation names.
        // CelestialHeraldRenderer repeats that same suffixed path.
        return ResourceLocation.fromNamespaceAndPath("themoonscall",
                "textures/entity/celestial_herald/celestial_herald0.png");
    }

    @Override
    public ResourceLocation getAnimationResource(CelestialHeraldEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("themoonscall",
                "animations/entity/celestial_herald/celestial_herald.animation.json");
    }
}
