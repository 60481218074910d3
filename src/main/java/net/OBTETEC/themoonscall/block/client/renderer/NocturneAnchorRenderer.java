/*
 * Draws the nocturne anchor's animated GeckoLib model turned to match its FACING state, then draws
 * whatever item sits in slot 0 of the block entity's inventory, small and floating above the
 * model. Both drawings share one outer set of pose transforms, so the held item turns with the
 * model.
 */
package net.OBTETEC.themoonscall.block.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.OBTETEC.themoonscall.block.client.model.NocturneAnchorModel;
import net.OBTETEC.themoonscall.block.custom.NocturneAnchorBlock;
import net.OBTETEC.themoonscall.block.entity.custom.NocturneAnchorBlockEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class NocturneAnchorRenderer extends GeoBlockRenderer<NocturneAnchorBlockEntity> {

    public NocturneAnchorRenderer(BlockEntityRendererProvider.Context context) {
        super(new NocturneAnchorModel());
        System.out.println("NocturneAnchorRenderer loaded");
    }

    @Override
    public void renderFinal(PoseStack poseStack, NocturneAnchorBlockEntity animatable, BakedGeoModel model,
                            MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick,
                            int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {

        Direction facing = animatable.m_58900_().m_61143_(NocturneAnchorBlock.FACING);

        // Maps the facing to a turn about Axis.f_252436_: NORTH gives 180, WEST 90, EAST -90, and
        // SOUTH or any other value 0.
        float rotationDegrees = switch (facing) {
            case NORTH -> 180.0f;
            case SOUTH -> 0.0f;
            case WEST -> 90.0f;
            case EAST -> -90.0f;
            default -> 0.0f;
        };

        // This outer m_85836_ is matched by the m_85849_ at the end, so the centring and rotation
        // do not carry over into whatever is drawn afterwards.
        poseStack.m_85836_();
        poseStack.m_85837_(0.5, 0, 0.5); // center on block
        poseStack.m_252781_(Axis.f_252436_.m_252977_(rotationDegrees));

        // The model is drawn after the centring and rotation, so it turns about the block's middle
        // rather than its corner.
        super.renderFinal(poseStack, animatable, model, bufferSource, buffer, partialTick,
                packedLight, packedOverlay, red, green, blue, alpha);

        // ===== Render held item, scaled + Y-offset =====
        ItemStack heldItem = animatable.inventory.getStackInSlot(0);
        if (!heldItem.m_41619_()) {
            poseStack.m_85836_();

            // Raise the item by 1.45
            poseStack.m_85837_(0.0, 1.45, 0.0);

            // Scale item to 0.35
            poseStack.m_85841_(0.35f, 0.35f, 0.35f);

            // The offset is applied before the scale, so 1.45 is measured in unscaled block units;
            // the item uses the block's packed light, a fixed overlay value and seed 0.
            Minecraft.m_91087_().m_91291_().m_269128_(
                    heldItem,
                    ItemDisplayContext.FIXED,
                    packedLight,
                    OverlayTexture.f_118083_,
                    poseStack,
                    bufferSource,
                    animatable.m_58904_(),
                    0
            );
            poseStack.m_85849_();
        }

        poseStack.m_85849_();
    }
}
