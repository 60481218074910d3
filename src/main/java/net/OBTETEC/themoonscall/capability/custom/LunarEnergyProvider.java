/*
 * Attaches one LunarEnergy to its holder and exposes it through the LUNAR_ENERGY capability. The
 * LazyOptional is built once, so every lookup yields the same store, and saving and loading go
 * straight to that store.
 */
package net.OBTETEC.themoonscall.capability.custom;

import net.OBTETEC.themoonscall.capability.ModCapabilities;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;

public class LunarEnergyProvider implements ICapabilityProvider, INBTSerializable<CompoundTag> {

    private final LunarEnergy lunarEnergy = new LunarEnergy();
    private final LazyOptional<ILunarEnergy> optional = LazyOptional.of(() -> lunarEnergy);

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // The side argument is ignored, and any other capability gets an empty optional.
        if (cap == ModCapabilities.LUNAR_ENERGY) {
            return optional.cast();
        }
        return LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        return lunarEnergy.serializeNBT();
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        lunarEnergy.deserializeNBT(nbt);
    }
}
