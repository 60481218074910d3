/*
 * Supplies GeckoLib with the geometry, texture and animation files for RiteCatalystItem, returning
 * the same fixed themoonscall paths whatever item instance is passed.
 */
package net.OBTETEC.themoonscall.item.client.model;

import net.OBTETEC.themoonscall.item.custom.RiteCatalystItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class RiteCatalystModel extends GeoModel<RiteCatalystItem> {
    @Override
    public ResourceLocation getModelResource(RiteCatalystItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("themoonscall","geo/item/rite_catalyst.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(RiteCatalystItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("themoonscall","textures/item/rite_catalyst.png");
    }

    @Override
    public ResourceLocation getAnimationResource(RiteCatalystItem animatable) {
        // Unlike the geometry and texture paths, this one has no item/ folder, so the file must
        // sit directly in animations/.
        return ResourceLocation.fromNamespaceAndPath("themoonscall","animations/rite_catalyst.animation.json");
    }
}
