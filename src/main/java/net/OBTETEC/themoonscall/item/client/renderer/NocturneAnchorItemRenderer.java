/*
 * Draws the Nocturne Anchor as an item by reusing the block-entity renderer for that block. Each
 * call builds a throwaway block entity, rotates it 140 degrees about Y, applies a per-context
 * offset and scale, and hands it to the block renderer. In this method, all drawing goes through
 * the held block renderer, inside a pose frame that is closed afterwards.
 */
package net.OBTETEC.themoonscall.item.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.OBTETEC.themoonscall.block.ModBlocks;
import net.OBTETEC.themoonscall.block.client.renderer.NocturneAnchorRenderer;
import net.OBTETEC.themoonscall.block.entity.custom.NocturneAnchorBlockEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class NocturneAnchorItemRenderer extends BlockEntityWithoutLevelRenderer {
    /**
     * Built once in the constructor and shared by every later item render.
     */
    private final NocturneAnchorRenderer renderer;

    public NocturneAnchorItemRenderer() {
        super(Minecraft.m_91087_().m_167982_(), Minecraft.m_91087_().m_167973_());
        this.renderer = new NocturneAnchorRenderer(null); // no context needed
    }

    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext context, PoseStack pose, MultiBufferSource buffer, int light, int overlay) {
        // Create a dummy block entity for GeckoLib
        NocturneAnchorBlockEntity dummy = new NocturneAnchorBlockEntity(
                BlockPos.f_121853_, // dummy position
                ModBlocks.NOCTURNE_ANCHOR.get().m_49966_()
        );

        pose.m_85836_();

        // Orient the model
        pose.m_252781_(Axis.f_252436_.m_252977_(140)); // Rotate 140 on Y-axis

        // Now apply custom transform per context
        switch (context) {
            case FIRST_PERSON_RIGHT_HAND, FIRST_PERSON_LEFT_HAND -> {
                pose.m_85837_(-1.0, -0.1, 0.0);
                pose.m_85841_(0.7f, 0.7f, 0.7f);
            }
            case THIRD_PERSON_RIGHT_HAND, THIRD_PERSON_LEFT_HAND -> {
                pose.m_85837_(-1.0, 0.5, -0.3);
                pose.m_85841_(0.5f, 0.5f, 0.5f);
            }
            case GUI -> {
                pose.m_85837_(-0.65, 0.0, 0.1);
                pose.m_85841_(0.6f, 0.6f, 0.6f);
            }
            case GROUND -> {
                pose.m_85837_(-0.5, 0.5, -0.5);
                pose.m_85841_(0.4f, 0.4f, 0.4f);
            }
            case FIXED -> {
                pose.m_85837_(0.0, 0.0, 0.0);
                pose.m_85841_(0.7f, 0.7f, 0.7f);
            }
        }

        // Delegate to the real GeckoLib renderer using the dummy block entity
        renderer.m_6922_(dummy, 0.0f, pose, buffer, light, overlay);

        pose.m_85849_();
    }
}
