/*
 * A block that keeps one item in its block entity's inventory, drawn as a plain block model with a
 * shape smaller than a full cube. Right-click inserts a single item into an empty slot or hands it
 * back to an empty hand, and replacing the block with a different one makes the block entity drop
 * its contents before removal. A pedestal may not be placed directly on another pedestal.
 */
package net.OBTETEC.themoonscall.block.custom;

import net.OBTETEC.themoonscall.block.entity.custom.PedestalBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class PedestalBlock extends BaseEntityBlock {

    public PedestalBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // Coordinates are in sixteenths of a block: 2..14 on both horizontal axes and 0..14 high,
        // a 12 by 12 by 14 pixel box centred horizontally.
        return Block.m_49796_(2, 0, 2, 14, 14, 14);
    }

    @Override
    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.MODEL;
    }

    @Override
    public boolean m_7898_(BlockState pState, LevelReader pLevel, BlockPos pPos) {
        // Only the block at pPos.m_7495_() is checked, and only for being a pedestal.
        BlockState baseState = pLevel.m_8055_(pPos.m_7495_());
        return !baseState.m_60713_(this);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new PedestalBlockEntity(pos, state);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Skipped when only the state changes; drops run before super so the block entity can
        // still be read.
        if (state.m_60734_() != newState.m_60734_()) {
            if (level.m_7702_(pos) instanceof PedestalBlockEntity pedestal) {
                pedestal.drops();
                level.m_46717_(pos, this);
            }
        }
        super.m_6810_(state, level, pos, newState, isMoving);
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer,
                                 InteractionHand pHand, BlockHitResult pHit) {
        if (pLevel.m_7702_(pPos) instanceof PedestalBlockEntity pedestal) {
            ItemStack held = pPlayer.m_21120_(pHand);

            // Case 1: Empty pedestal, player holding item => insert one
            if (pedestal.inventory.getStackInSlot(0).m_41619_() && !held.m_41619_()) {
                // Insert exactly one item
                ItemStack single = held.m_41777_();
                // Copying and then setting the count to 1 means a stack of 64 becomes 1 in the
                // pedestal and 63 left in hand.
                single.m_41764_(1);
                pedestal.inventory.setStackInSlot(0, single);

                // Shrink player hand by one
                held.m_41774_(1);
                pedestal.m_6596_();

                // Unlike removal, this sound plays without checking the inserted stack, at pitch 2
                // against removal's pitch 1.
                pLevel.m_5594_(pPlayer, pPos, SoundEvents.f_12019_, SoundSource.BLOCKS, 1f, 2f);

            // Case 2: Player empty hand => take the item out
            } else if (held.m_41619_()) {
                ItemStack stack = pedestal.inventory.extractItem(0, 1, false);
                if (!stack.m_41619_()) {
                    pPlayer.m_21008_(pHand, stack);
                    // The slot is cleared after the item is handed over, so the pedestal ends up
                    // empty.
                    pedestal.clearContents();
                    pedestal.m_6596_();
                    pLevel.m_5594_(pPlayer, pPos, SoundEvents.f_12019_, SoundSource.BLOCKS, 1f, 1f);
                }
            }
        }

        // SUCCESS is returned even when no pedestal block entity is found or nothing changed.
        return InteractionResult.SUCCESS;
    }
}
