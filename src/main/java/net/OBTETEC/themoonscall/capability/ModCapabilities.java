/*
 * Holds the Forge capability handle for ILunarEnergy, resolved by type through the anonymous
 * token; providers match against it by identity.
 */
package net.OBTETEC.themoonscall.capability;

import net.OBTETEC.themoonscall.capability.custom.ILunarEnergy;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;

public class ModCapabilities {
    public static final Capability<ILunarEnergy> LUNAR_ENERGY =
            CapabilityManager.get(new CapabilityToken<>() {});
}
