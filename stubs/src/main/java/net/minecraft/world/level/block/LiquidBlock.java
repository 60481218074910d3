// Part of the stand-in for Minecraft.
package net.minecraft.world.level.block;

import java.util.function.Supplier;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.FluidState;

public class LiquidBlock extends Block {
    private final Supplier<? extends FlowingFluid> fluid;

    public LiquidBlock(Supplier<? extends FlowingFluid> fluid, Properties properties) {
        super(properties);
        this.fluid = fluid;
    }

    public FlowingFluid getFluid() { return fluid.get(); }
    public FluidState m_5888_(BlockState state) { return fluid.get().m_76145_(); } // getFluidState: the source
    @Override public RenderShape m_7514_(BlockState state) { return RenderShape.INVISIBLE; } // getRenderShape
}
