/*
 * Draws the Rite Catalyst item through its GeckoLib model, shrinking it to 0.7 and offsetting it
 * the same way in every display context, inside a pose frame that is closed after the parent
 * renderer draws.
 */
package net.OBTETEC.themoonscall.item.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.OBTETEC.themoonscall.item.client.model.RiteCatalystModel;
import net.OBTETEC.themoonscall.item.custom.RiteCatalystItem;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class RiteCatalystRenderer extends GeoItemRenderer<RiteCatalystItem> {
    public RiteCatalystRenderer() {
        super(new RiteCatalystModel());
    }

    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext displayContext, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        poseStack.m_85836_();
        poseStack.m_85841_(0.7f, 0.7f, 0.7f); // scale
        // Applied after the scale, so it moves in scaled units: 0.15 and 0.2 become 0.105 and 0.14
        // in the unscaled frame.
        poseStack.m_252880_(0.15f, 0.0f, 0.2f); // offset
        super.m_108829_(stack, displayContext, poseStack, bufferSource, packedLight, packedOverlay);
        poseStack.m_85849_();
    }
}
