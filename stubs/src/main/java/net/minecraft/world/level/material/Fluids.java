// Part of the stand-in for Minecraft: the vanilla fluids a scene needs, under stand-in ids.
package net.minecraft.world.level.material;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.FluidTags;
import net.minecraftforge.registries.ForgeRegistries;

public class Fluids {
    public static final FlowingFluid f_76193_ = water(); // WATER

    // a still source, listed in the water tag
    private static FlowingFluid water() {
        FlowingFluid water = new FlowingFluid() {
            @Override public boolean m_7444_(FluidState state) { return true; }
            @Override public int m_7430_(FluidState state) { return 8; }
        };
        ForgeRegistries.FLUIDS.register(new ResourceLocation("minecraft", "f_76193_"), water);
        FluidTags.f_13131_.values.add(water);
        return water;
    }
}
