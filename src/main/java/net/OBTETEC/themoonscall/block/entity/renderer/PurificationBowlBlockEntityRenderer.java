/*
 * Draws the bowl's item and, after a conversion, a burst of thin fading beams. In an empty bowl
 * the item sits low and still; when FILLED is set it drifts on the surface. In both cases it is
 * turned to the FACING property and laid flat. Beams appear only while the block entity's
 * countdown runs, using its per-position angle offsets and its progress fraction, which shrinks
 * their width, opacity and rotation toward zero.
 */
package net.OBTETEC.themoonscall.block.entity.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.OBTETEC.themoonscall.block.custom.PurificationBowlBlock;
import net.OBTETEC.themoonscall.block.entity.custom.PurificationBowlBlockEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class PurificationBowlBlockEntityRenderer implements BlockEntityRenderer<PurificationBowlBlockEntity> {
    /**
     * Must not exceed the block entity's BEAM_COUNT, since each index reads its offset arrays.
     */
    private static final int BEAM_COUNT = 20;
    private static final ResourceLocation BEAM_TEXTURE = ResourceLocation.fromNamespaceAndPath("themoonscall", "textures/misc/white.png");
    private static final RenderType BEAM_RENDER_TYPE = RenderType.m_110473_(BEAM_TEXTURE);

    public PurificationBowlBlockEntityRenderer(BlockEntityRendererProvider.Context context) {}

    @Override
    public void m_6922_(PurificationBowlBlockEntity be, float partialTick, PoseStack poseStack,
                       MultiBufferSource buffer, int packedLight, int packedOverlay) {

        Level level = be.m_58904_();
        // Nothing is drawn before the entity is attached to a level.
        if (level == null) return;

        ItemStack stack = be.inventory.getStackInSlot(0);
        if (!stack.m_41619_()) {
            ItemRenderer itemRenderer = Minecraft.m_91087_().m_91291_();
            poseStack.m_85836_();

            float yHeight = 0.85f;
            float xPos = 0.5f;
            float zPos = 0.5f;

            boolean isFilled = be.m_58900_().m_61143_(PurificationBowlBlock.FILLED);
            if (isFilled) {
                // Gentle drift on the liquid surface
                long time = level.m_46467_();
                float floatSpeed = 0.02f;
                double radius = 0.05;

                // The drift is a wobble of radius 0.05 blocks. At 0.02 per tick one cycle takes
                // about 314 ticks, and the 20-radian phase keeps x and z out of step.
                xPos = (float) (xPos + Math.sin((time + partialTick) * floatSpeed) * radius);
                zPos = (float) (zPos + Math.sin((time + partialTick) * floatSpeed + 20.0f) * radius);

                yHeight = 1.05f;
            }

            poseStack.m_252880_(xPos, yHeight, zPos);

            Direction facing = be.m_58900_().m_61143_(PurificationBowlBlock.FACING);
            // Turns the item to follow the block's facing, and any other value falls to the
            // default.
            float yRotation = switch (facing) {
                case NORTH -> 180.0f;
                case SOUTH -> 0.0f;
                case WEST -> 90.0f;
                case EAST -> -90.0f;
                default -> 0.0f;
            };

            poseStack.m_252781_(Axis.f_252436_.m_252977_(yRotation));

            poseStack.m_85841_(0.2f, 0.2f, 0.2f);

            // Applied after the scale, this second 90-degree turn lays the item flat on the
            // surface.
            poseStack.m_252781_(Axis.f_252529_.m_252977_(90.0f));

            itemRenderer.m_269128_(stack, ItemDisplayContext.FIXED, getLight(level, be.m_58899_()),
                    OverlayTexture.f_118083_, poseStack, buffer, level, 1);

            poseStack.m_85849_();
        }

        if (be.isTransforming()) {
            renderBeams(be, partialTick, poseStack, buffer);
        }
    }

    private void renderBeams(PurificationBowlBlockEntity be, float partialTick, PoseStack poseStack, MultiBufferSource buffer) {
        float progress = be.getBeamProgress(partialTick);
        // With one tick left and a full partial tick, progress clamps to zero and nothing is
        // drawn.
        if (progress <= 0) return;

        VertexConsumer vc = buffer.m_6299_(BEAM_RENDER_TYPE);
        poseStack.m_85836_();

        poseStack.m_85837_(0.5, 1.05, 0.5);

        // Full block and sky light, so the beams glow whatever the surroundings.
        int packedLight = LightTexture.m_109885_(15, 15);

        long gameTime = be.m_58904_().m_46467_();
        float time = gameTime + partialTick;

        float speedFactor = 0.0005f;

        for (int i = 0; i < BEAM_COUNT; i++) {
            poseStack.m_85836_();

            // Each beam takes its fixed offset plus a slow drift of 0.0005 degrees per tick.
            // Multiplying by progress below folds every beam toward upright as the countdown ends;
            // for example, offset 200 at progress 0.5 turns 100 degrees.
            float xRot = be.getBeamOffsetX(i) + (time * speedFactor);
            float yRot = be.getBeamOffsetY(i) + (time * speedFactor);
            float zRot = be.getBeamOffsetZ(i) + (time * speedFactor);

            poseStack.m_252781_(Axis.f_252529_.m_252977_(xRot * progress));
            poseStack.m_252781_(Axis.f_252436_.m_252977_(yRot * progress));
            poseStack.m_252781_(Axis.f_252403_.m_252977_(zRot * progress));

            float len = 0.5f;
            float width = 0.02f * progress;

            // Twenty steps of π/10 cover a full circle, so each beam's flat face points a
            // different way around the vertical.
            double angle = i * (Math.PI / 10.0);
            float x = (float) Math.cos(angle) * width;
            float z = (float) Math.sin(angle) * width;

            // Base opacity falls from 120 to a floor of 5, and the tip from 10 to 5. At progress
            // 0.5 they are 60 and 5.
            int alphaBase = Math.max(5, (int) (120 * progress));
            int alphaTip = Math.max(5, (int) (10 * progress));

            Matrix4f posMat = poseStack.m_85850_().m_252922_();
            Matrix3f normMat = poseStack.m_85850_().m_252943_();

            // Thin triangle: tinted base at the origin, fading white tip
            vc.m_252986_(posMat, 0, 0, 0).m_6122_(110, 110, 255, alphaBase).m_7421_(0, 0).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normMat, 0, 1, 0).m_5752_();
            vc.m_252986_(posMat, x, len, z).m_6122_(255, 255, 255, alphaTip).m_7421_(0.5f, 1).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normMat, 0, 1, 0).m_5752_();
            vc.m_252986_(posMat, -x, len, -z).m_6122_(255, 255, 255, alphaTip).m_7421_(1, 1).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normMat, 0, 1, 0).m_5752_();

            poseStack.m_85849_();
        }
        poseStack.m_85849_();
    }

    /**
     * Packs block and sky light from the block's own position into the renderer's combined light
     * value.
     */
    private int getLight(Level level, BlockPos pos) {
        int bLight = level.m_45517_(LightLayer.BLOCK, pos);
        int sLight = level.m_45517_(LightLayer.SKY, pos);
        return LightTexture.m_109885_(bLight, sLight);
    }
}
