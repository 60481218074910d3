/*
 * Draws the messenger via GeckoLib's GeoEntityRenderer, which uses a CelestialmessengerModel
 * created in the constructor for geometry, texture and animation.
 */
package net.OBTETEC.themoonscall.entity.client.renderer;

import net.OBTETEC.themoonscall.entity.client.model.CelestialmessengerModel;
import net.OBTETEC.themoonscall.entity.custom.Celestialmessengerentity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CelestialmessengerRenderer extends GeoEntityRenderer<Celestialmessengerentity> {

    public CelestialmessengerRenderer(EntityRendererProvider.Context renderManager) {
        // Each renderer instance gets a new model object, and the context is passed straight
        // through to the parent.
        super(renderManager, new CelestialmessengerModel());
    }

    /**
     * Returns the texture path that CelestialmessengerModel.getTextureResource also returns,
     * including the folder name without an underscore. Each file holds its own copy of the string.
     */
    @Override
    public ResourceLocation m_5478_(Celestialmessengerentity animatable) {
        return ResourceLocation.fromNamespaceAndPath("themoonscall",
                "textures/entity/celestialmessenger/celestialmessenger.png");
    }
}
