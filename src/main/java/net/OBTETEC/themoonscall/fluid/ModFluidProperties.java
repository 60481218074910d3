/*
 * Builds the one shared ForgeFlowingFluid.Properties for lunar essence, tying its type, still and
 * flowing fluids, bucket and block together. setup() has to run before ModFluids' suppliers
 * construct the fluids, because they read this field.
 */
package net.OBTETEC.themoonscall.fluid;

import net.OBTETEC.themoonscall.block.ModBlocks;
import net.OBTETEC.themoonscall.item.ModItems;
import net.minecraftforge.fluids.ForgeFlowingFluid;

public class ModFluidProperties {
    /**
     * This field stays null until setup() runs.
     */
    public static ForgeFlowingFluid.Properties LUNAR_ESSENCE_PROPERTIES;

    public static void setup() {
        LUNAR_ESSENCE_PROPERTIES = new ForgeFlowingFluid.Properties(
                ModFluids.LUNAR_ESSENCE_TYPE,
                ModFluids.LUNAR_ESSENCE_STILL,
                ModFluids.LUNAR_ESSENCE_FLOWING)
                .tickRate(5)                 // szybkość rozchodzenia się cieczy
                .slopeFindDistance(4)        // ile bloków szuka spadku
                .levelDecreasePerBlock(1)    // ile "poziomów" traci na blok
                .bucket(ModItems.LUNAR_ESSENCE_BUCKET)
                .block(ModBlocks.LUNAR_ESSENCE_BLOCK);
    }
}
