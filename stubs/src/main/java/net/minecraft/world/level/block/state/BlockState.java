// Part of the stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;

public class BlockState extends StateHolder<Block, BlockState> {
    public BlockState(Block owner, StateDefinition<Block, BlockState> definition, Map<Property<?>, Comparable<?>> values) {
        super(owner, definition, values);
    }

    public Block m_60734_() { return f_61112_; } // getBlock
    public boolean m_60713_(Block block) { return f_61112_ == block; } // is
    public boolean m_204336_(TagKey<Block> tag) { return tag.contains(f_61112_); } // is (tag)
    /**
     * Only this one block counts as air here, while Minecraft treats every block with air
     * properties, such as cave and void air, as air.
     */
    public boolean m_60795_() { return f_61112_ == Blocks.f_50016_; } // isAir
    public boolean m_155947_() { return f_61112_ instanceof net.minecraft.world.level.block.EntityBlock; } // hasBlockEntity
    public boolean m_60710_(LevelReader level, BlockPos pos) { return f_61112_.m_7898_(this, level, pos); } // canSurvive

    // isSolid: a block that is neither air nor a liquid and has collision
    public boolean m_280296_() { return !m_60795_() && !(f_61112_ instanceof LiquidBlock) && f_61112_.properties.hasCollision; }

    // getFluidState
    public FluidState m_60819_() { return f_61112_ instanceof LiquidBlock liquid ? liquid.m_5888_(this) : FluidState.EMPTY; }
}
