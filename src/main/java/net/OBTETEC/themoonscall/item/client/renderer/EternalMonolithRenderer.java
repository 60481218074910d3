/*
 * Draws the Eternal Monolith item through its GeckoLib model. It first turns the model 180 degrees
 * about the Y axis, then moves and scales it according to where the item is shown. All transforms
 * sit between an opening and a closing pose-stack call, and the parent renderer draws inside that
 * frame, so nothing carries over to whatever is drawn next.
 */
package net.OBTETEC.themoonscall.item.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.OBTETEC.themoonscall.item.client.model.EternalMonolithModel;
import net.OBTETEC.themoonscall.item.custom.EternalMonolithItem;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class EternalMonolithRenderer extends GeoItemRenderer<EternalMonolithItem> {

    public EternalMonolithRenderer() {
        super(new EternalMonolithModel());
    }

    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext displayContext, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        poseStack.m_85836_();

        // Turn the item around on the Y axis in all views
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180));

        // Contextual offsets + scaling
        switch (displayContext) {
            case FIRST_PERSON_RIGHT_HAND -> {
                poseStack.m_85837_(-1.00, -0.20, -1.00);
                poseStack.m_85841_(0.9f, 0.9f, 0.9f);
            }
            case FIRST_PERSON_LEFT_HAND -> {
                poseStack.m_85837_(-1.00, -0.20, -1.00);
                poseStack.m_85841_(0.9f, 0.9f, 0.9f);
            }
            case THIRD_PERSON_RIGHT_HAND -> {
                poseStack.m_85837_(-0.85, 0.20, -1.00);
                poseStack.m_85841_(0.8f, 0.8f, 0.8f);
            }
            case THIRD_PERSON_LEFT_HAND -> {
                poseStack.m_85837_(-0.85, 0.20, -1.00);
                poseStack.m_85841_(0.8f, 0.8f, 0.8f);
            }
            case GUI -> {
                poseStack.m_85837_(-0.90, -0.30, 1.00); // inventory view
                poseStack.m_85841_(0.9f, 0.9f, 0.9f);
            }
            case GROUND -> {
                poseStack.m_85837_(-0.50, 0.00, -0.50); // item dropped on ground
                poseStack.m_85841_(0.7f, 0.7f, 0.7f);
            }
            case FIXED -> {
                poseStack.m_85837_(0.00, 0.00, 0.00); // item frames or other
                poseStack.m_85841_(0.8f, 0.8f, 0.8f);
            }
            // Contexts not listed above, such as the head slot, get only the 0.9 scale and no
            // offset.
            default -> {
                poseStack.m_85841_(0.9f, 0.9f, 0.9f);
            }
        }

        // This must run before the closing pose call so the model is drawn with the transforms
        // above.
        super.m_108829_(stack, displayContext, poseStack, bufferSource, packedLight, packedOverlay);
        poseStack.m_85849_();
    }
}
