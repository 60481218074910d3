/*
 * Gives GeckoLib the messenger's geometry, texture and animation locations in the "themoonscall"
 * namespace. The entity parameter is never used, so every messenger shares the same assets.
 */
package net.OBTETEC.themoonscall.entity.client.model;

import net.OBTETEC.themoonscall.entity.custom.Celestialmessengerentity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * CelestialmessengerRenderer instantiates this class for its parent renderer.
 */
public class CelestialmessengerModel extends GeoModel<Celestialmessengerentity> {

    @Override
    public ResourceLocation getModelResource(Celestialmessengerentity entity) {
        // Folder and file names here use "celestialmessenger" with no underscore, which matches
        // the registry id in ModEntities, whereas the other models use underscored names.
        return ResourceLocation.fromNamespaceAndPath("themoonscall", "geo/entity/celestialmessenger/celestialmessenger.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(Celestialmessengerentity entity) {
        return ResourceLocation.fromNamespaceAndPath("themoonscall", "textures/entity/celestialmessenger/celestialmessenger.png");
    }

    @Override
    public ResourceLocation getAnimationResource(Celestialmessengerentity entity) {
        return ResourceLocation.fromNamespaceAndPath("themoonscall", "animations/entity/celestialmessenger/celestialmessenger.animation.json");
    }
}
