package net.OBTETEC.themoonscall.fluid.custom;

import net.minecraftforge.fluids.FluidType;

/**
 * The fluid type behind ModFluids.LUNAR_ESSENCE_TYPE, shared by the still and flowing essence.
 */
public class LunarEssenceFluidType extends FluidType {
    public LunarEssenceFluidType() {
        super(FluidType.Properties.create());
    }
}
