// Part of the stand-in for Minecraft.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.state.StateDefinition;

public abstract class Fluid {
    protected final StateDefinition<Fluid, FluidState> f_76144_; // stateDefinition
    private final FluidState defaultState;

    protected Fluid() {
        StateDefinition.Builder<Fluid, FluidState> builder = new StateDefinition.Builder<>(this);
        m_7180_(builder);
        f_76144_ = builder.m_61101_(FluidState::new);
        defaultState = f_76144_.m_61090_();
    }

    protected void m_7180_(StateDefinition.Builder<Fluid, FluidState> builder) {} // createFluidStateDefinition
    public FluidState m_76145_() { return defaultState; } // defaultFluidState
    public abstract boolean m_7444_(FluidState state); // isSource
    public abstract int m_7430_(FluidState state); // getAmount
    public boolean m_6212_(Fluid fluid) { return fluid == this; } // isSame
}
