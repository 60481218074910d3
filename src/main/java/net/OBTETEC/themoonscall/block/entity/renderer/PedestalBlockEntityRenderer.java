/*
 * Draws a pedestal's single stored item above the block, spinning and bobbing on a wall-clock
 * timer and lit by the light sampled at the pedestal's own position.
 */
package net.OBTETEC.themoonscall.block.entity.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.OBTETEC.themoonscall.block.entity.custom.PedestalBlockEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;

public class PedestalBlockEntityRenderer implements BlockEntityRenderer<PedestalBlockEntity> {

    public PedestalBlockEntityRenderer(BlockEntityRendererProvider.Context context) {}

    @Override
    public void m_6922_(PedestalBlockEntity pedestal, float partialTicks, PoseStack poseStack,
                       MultiBufferSource buffer, int packedLight, int packedOverlay) {

        ItemStack stack = pedestal.inventory.getStackInSlot(0);
        // An empty slot draws nothing and leaves the pose stack untouched.
        if (stack.m_41619_()) return;

        ItemRenderer itemRenderer = Minecraft.m_91087_().m_91291_();
        Level level = pedestal.m_58904_();
        BlockPos pos = pedestal.m_58899_();

        // Adding the packed position shifts the phase, so neighbouring pedestals don't spin and
        // bob in step.
        long currentTime = System.currentTimeMillis() + pos.m_121878_();

        // One full turn every 7200 ms, so 3600 ms gives 180 degrees.
        float rotationDegrees = (currentTime % 7200) / 20.0f;

        // The sine input sweeps 0 to 2π every 4000 ms, so the item rises 0 to 0.2 blocks above the
        // 1.05 base. At 1000 ms, sin(π/2) = 1 gives 0.2.
        double hoverCycle = (currentTime % 4000) / 2000.0 * Math.PI;
        float hoverOffset = (float) Math.sin(hoverCycle) * 0.1f + 0.10f;

        // The item is moved, turned, then shrunk to 0.4, and the pop below restores the stack for
        // later renderers.
        poseStack.m_85836_();

        poseStack.m_252880_(0.5f, 1.05f + hoverOffset, 0.5f);

        poseStack.m_252781_(Axis.f_252436_.m_252977_(rotationDegrees));

        poseStack.m_85841_(0.4f, 0.4f, 0.4f);

        itemRenderer.m_269128_(
                stack,
                ItemDisplayContext.FIXED,
                getLightLevel(level, pos),
                OverlayTexture.f_118083_,
                poseStack,
                buffer,
                level,
                0
        );

        poseStack.m_85849_();
    }

    private int getLightLevel(Level level, BlockPos pos) {
        int bLight = level.m_45517_(LightLayer.BLOCK, pos);
        int sLight = level.m_45517_(LightLayer.SKY, pos);
        return LightTexture.m_109885_(bLight, sLight);
    }
}
