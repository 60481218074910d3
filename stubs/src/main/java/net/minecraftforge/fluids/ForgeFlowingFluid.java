// Part of the stand-in for Forge.
package net.minecraftforge.fluids;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

public abstract class ForgeFlowingFluid extends FlowingFluid {
    private final Properties properties;

    protected ForgeFlowingFluid(Properties properties) {
        this.properties = properties;
    }

    public FluidType getFluidType() { return properties.type.get(); }
    public Fluid getSource() { return properties.still.get(); }
    public Fluid getFlowing() { return properties.flowing.get(); }
    public Item getBucket() { return properties.bucket.get(); }
    public LiquidBlock getBlock() { return properties.block.get(); }

    // every tickRate ticks the fluid runs to its sides, levelDecreasePerBlock less per block, into
    // air or over less of the same fluid
    public void spread(Level level, BlockPos pos, FluidState state) {
        // Unlike the game's fluids, this only spreads sideways, never down, ignores
        // slopeFindDistance and forms no new sources; a source of amount 8 with a decrease of 1
        // gives amount 7, written as block level 8 - 7 = 1.
        int amount = state.m_76186_() - properties.levelDecreasePerBlock;
        if (amount <= 0 || level.m_46467_() % properties.tickRate != 0) return;
        for (Direction side : new Direction[] {Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST}) {
            BlockPos to = pos.m_121945_(side);
            FluidState there = level.m_6425_(to);
            if (level.m_8055_(to).m_60795_() || !there.m_76178_() && m_6212_(there.m_76152_()) && there.m_76186_() < amount) {
                level.m_7731_(to, getBlock().m_49966_().m_61124_(LiquidBlock.f_54688_, 8 - amount), 3);
            }
        }
    }

    public static class Properties {
        final Supplier<? extends FluidType> type;
        final Supplier<? extends Fluid> still, flowing;
        Supplier<? extends Item> bucket;
        Supplier<? extends LiquidBlock> block;
        public int tickRate = 5, slopeFindDistance = 4, levelDecreasePerBlock = 1;

        public Properties(Supplier<? extends FluidType> type, Supplier<? extends Fluid> still, Supplier<? extends Fluid> flowing) {
            this.type = type;
            this.still = still;
            this.flowing = flowing;
        }

        public Properties tickRate(int rate) { tickRate = rate; return this; }
        public Properties slopeFindDistance(int distance) { slopeFindDistance = distance; return this; }
        public Properties levelDecreasePerBlock(int decrease) { levelDecreasePerBlock = decrease; return this; }
        public Properties bucket(Supplier<? extends Item> bucket) { this.bucket = bucket; return this; }
        public Properties block(Supplier<? extends LiquidBlock> block) { this.block = block; return this; }
    }
}
