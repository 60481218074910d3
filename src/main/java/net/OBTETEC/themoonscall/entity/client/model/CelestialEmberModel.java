/*
 * Tells GeckoLib where the ember's geometry, texture and animation files are, each as a fixed
 * location in the "themoonscall" namespace. None of the three methods reads the entity argument,
 * so every ember instance is drawn with the same assets.
 */
package net.OBTETEC.themoonscall.entity.client.model;

import net.OBTETEC.themoonscall.entity.custom.CelestialEmberEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * CelestialEmberRenderer passes a new instance to its parent renderer, which then asks this object
 * for all three locations.
 */
public class CelestialEmberModel extends GeoModel<CelestialEmberEntity> {

    @Override
    public ResourceLocation getModelResource(CelestialEmberEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("themoonscall",
                "geo/entity/celestial_ember/celestial_ember.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(CelestialEmberEntity animatable) {
        // CelestialEmberRenderer repeats this exact texture path in its own override.
        return ResourceLocation.fromNamespaceAndPath("themoonscall",
                "textures/entity/celestial_ember/celestial_ember.png");
    }

    @Override
    public ResourceLocation getAnimationResource(CelestialEmberEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("themoonscall",
                "animations/entity/celestial_ember/celestial_ember.animation.json");
    }
}
