/*
 * Defines the lunar essence fluid as an abstract ForgeFlowingFluid with a Source and a Flowing
 * subclass. Source returns a fixed true from m_7444_ and 8 from m_7430_, while Flowing returns
 * false and reads its value from the f_75948_ state property. m_6212_ treats both registered
 * variants as the same fluid.
 */
package net.OBTETEC.themoonscall.fluid.custom;

import net.OBTETEC.themoonscall.fluid.ModFluids;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraftforge.fluids.ForgeFlowingFluid;

public abstract class LunarEssenceFluid extends ForgeFlowingFluid {
    protected LunarEssenceFluid(Properties properties) {
        super(properties);
    }

    public static class Source extends LunarEssenceFluid {
        public Source(Properties properties) {
            super(properties);
        }

        public boolean m_7444_(FluidState state) {
            return true;
        }

        public int m_7430_(FluidState state) {
            return 8;
        }
    }

    public static class Flowing extends LunarEssenceFluid {
        public Flowing(Properties properties) {
            super(properties);
        }

        @Override
        protected void m_7180_(StateDefinition.Builder<Fluid, FluidState> builder) {
            super.m_7180_(builder);
            // Adding f_75948_ to the state definition is what lets m_7430_ below read it from each
            // flowing state; Source never adds it and answers with a constant instead.
            builder.m_61104_(new Property[]{f_75948_});
        }

        public boolean m_7444_(FluidState state) {
            return false;
        }

        public int m_7430_(FluidState state) {
            return state.m_61143_(f_75948_);
        }
    }

    public boolean m_6212_(Fluid fluid) {
        // Both RegistryObjects are resolved with get() on each call, so this only works once the
        // fluids have been registered.
        return fluid == ModFluids.LUNAR_ESSENCE_STILL.get() || fluid == ModFluids.LUNAR_ESSENCE_FLOWING.get();
    }
}
