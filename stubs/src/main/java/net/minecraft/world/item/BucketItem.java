// Part of the stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.ForgeFlowingFluid;

/**
 * Pours only into air beside the clicked face, unlike vanilla buckets, which aim by ray trace and
 * also fill replaceable or waterloggable blocks.
 */
public class BucketItem extends Item {
    private final Supplier<? extends Fluid> fluid;

    public BucketItem(Supplier<? extends Fluid> fluid, Properties properties) {
        super(properties);
        this.fluid = fluid;
    }

    public Fluid getFluid() { return fluid.get(); }

    // useOn: the fluid's source goes into the air at the clicked face; the bucket's remainder comes
    // back unless creative
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_().m_121945_(context.m_43719_());
        if (!level.m_8055_(pos).m_60795_() || !(getFluid() instanceof ForgeFlowingFluid forge)) return InteractionResult.FAIL;
        if (level.f_46443_) return InteractionResult.SUCCESS;
        level.m_7731_(pos, forge.getBlock().m_49966_(), 3);
        Player player = context.m_43723_();
        if (player != null && !player.m_7500_()) player.m_21008_(context.m_43724_(), new ItemStack(m_41469_()));
        return InteractionResult.SUCCESS;
    }
}
