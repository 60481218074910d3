// Part of the stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class StairBlock extends Block {
    public final BlockState base;

    /**
     * Unlike Minecraft's stairs, no facing, half or shape state is added.
     */
    public StairBlock(BlockState base, Properties properties) {
        super(properties);
        this.base = base;
    }
}
