/*
 * Supplies GeckoLib with fixed geometry, texture and animation locations for the envoy, all under
 * "themoonscall" in a celestial_envoy folder. The entity argument is ignored, so every envoy
 * shares one set of assets whatever its state.
 */
package net.OBTETEC.themoonscall.entity.client.model;

import net.OBTETEC.themoonscall.entity.custom.CelestialEnvoyEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Created by CelestialEnvoyRenderer's constructor and held by its GeoEntityRenderer parent.
 */
public class CelestialEnvoyModel extends GeoModel<CelestialEnvoyEntity> {

    @Override
    public ResourceLocation getModelResource(CelestialEnvoyEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("themoonscall",
                "geo/entity/celestial_envoy/celestial_envoy.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(CelestialEnvoyEntity animatable) {
        // CelestialEnvoyRenderer holds the same texture path as a separate literal.
        return ResourceLocation.fromNamespaceAndPath("themoonscall",
                "textures/entity/celestial_envoy/celestial_envoy.png");
    }

    @Override
    public ResourceLocation getAnimationResource(CelestialEnvoyEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("themoonscall",
                "animations/entity/celestial_envoy/celestial_envoy.animation.json");
    }
}
