/*
 * Supplies GeckoLib with the geometry, texture and animation files for EternalMonolithItem; each
 * method ignores its argument and returns a fixed path in the themoonscall namespace, so every
 * monolith uses the same resources.
 */
package net.OBTETEC.themoonscall.item.client.model;

import net.OBTETEC.themoonscall.item.custom.EternalMonolithItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class EternalMonolithModel extends GeoModel<EternalMonolithItem> {
    @Override
    public ResourceLocation getModelResource(EternalMonolithItem animatable) {
        // Paths are relative to the assets/themoonscall folder of the resources.
        return ResourceLocation.fromNamespaceAndPath("themoonscall","geo/item/eternal_monolith.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(EternalMonolithItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("themoonscall","textures/item/eternal_monolith.png");
    }

    @Override
    public ResourceLocation getAnimationResource(EternalMonolithItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("themoonscall","animations/item/eternal_monolith.animation.json");
    }
}
