/*
 * Tells GeckoLib where the nocturne anchor's geometry, texture and animation files live, all under
 * the themoonscall namespace. Each method ignores its block entity argument, so every anchor
 * shares the same three resources, and the renderer builds, paints and animates them from one
 * model instance.
 */
package net.OBTETEC.themoonscall.block.client.model;

import net.OBTETEC.themoonscall.block.entity.custom.NocturneAnchorBlockEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class NocturneAnchorModel extends GeoModel<NocturneAnchorBlockEntity> {

    @Override
    public ResourceLocation getModelResource(NocturneAnchorBlockEntity object) {
        return ResourceLocation.fromNamespaceAndPath("themoonscall", "geo/block/nocturne_anchor.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(NocturneAnchorBlockEntity object) {
        return ResourceLocation.fromNamespaceAndPath("themoonscall", "textures/block/nocturne_anchor.png");
    }

    @Override
    public ResourceLocation getAnimationResource(NocturneAnchorBlockEntity object) {
        return ResourceLocation.fromNamespaceAndPath("themoonscall", "animations/block/nocturne_anchor.animation.json");
    }
}
