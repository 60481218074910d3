// Part of the stand-in for Minecraft.
package net.minecraft.world.level.block;

import java.util.function.Supplier;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraftforge.fluids.ForgeFlowingFluid;

public class LiquidBlock extends Block {
    public static final IntegerProperty f_54688_ = IntegerProperty.m_61631_("level", 0, 15); // LEVEL: 0 the source, else 8 minus the amount
    private final Supplier<? extends FlowingFluid> fluid;

    public LiquidBlock(Supplier<? extends FlowingFluid> fluid, Properties properties) {
        super(properties);
        this.fluid = fluid;
    }

    public FlowingFluid getFluid() { return fluid.get(); }
    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_54688_); }

    // getFluidState: the source at level 0, else the flowing fluid holding 8 minus the level
    public FluidState m_5888_(BlockState state) {
        // Minecraft maps every level from 8 up to a falling fluid of amount 8, while here each
        // nonzero level gives amount 8 minus the level.
        int level = state.m_61143_(f_54688_);
        if (level == 0) return fluid.get().m_76145_();
        return ((ForgeFlowingFluid) fluid.get()).getFlowing().m_76145_().m_61124_(FlowingFluid.f_75948_, 8 - level);
    }
    @Override public RenderShape m_7514_(BlockState state) { return RenderShape.INVISIBLE; } // getRenderShape
}
