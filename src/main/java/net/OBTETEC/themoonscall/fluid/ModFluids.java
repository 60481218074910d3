/*
 * Declares the deferred registers for fluid types and fluids under "themoonscall" and adds lunar
 * essence to them: one type, plus a still and a flowing fluid. Both fluid suppliers build their
 * instances from ModFluidProperties.LUNAR_ESSENCE_PROPERTIES, and those properties refer back to
 * these RegistryObjects, so the two classes depend on each other.
 */
package net.OBTETEC.themoonscall.fluid;

import net.OBTETEC.themoonscall.fluid.custom.LunarEssenceFluid;
import net.OBTETEC.themoonscall.fluid.custom.LunarEssenceFluidType;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.fluids.ForgeFlowingFluid;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModFluids {
    public static final DeferredRegister<FluidType> FLUID_TYPES =
            DeferredRegister.create(ForgeRegistries.Keys.FLUID_TYPES, "themoonscall");

    public static final DeferredRegister<Fluid> FLUIDS =
            DeferredRegister.create(ForgeRegistries.FLUIDS, "themoonscall");

    public static final RegistryObject<FluidType> LUNAR_ESSENCE_TYPE =
            FLUID_TYPES.register("lunar_essence", LunarEssenceFluidType::new);

    /**
     * The supplier reads the properties only when the registry invokes it, so setup() may be
     * called after this class loads but must come before registration.
     */
    public static final RegistryObject<ForgeFlowingFluid> LUNAR_ESSENCE_STILL =
            FLUIDS.register("lunar_essence_still",
                    () -> new LunarEssenceFluid.Source(ModFluidProperties.LUNAR_ESSENCE_PROPERTIES));

    public static final RegistryObject<ForgeFlowingFluid> LUNAR_ESSENCE_FLOWING =
            FLUIDS.register("lunar_essence_flowing",
                    () -> new LunarEssenceFluid.Flowing(ModFluidProperties.LUNAR_ESSENCE_PROPERTIES));
}
