/*
 * A facing, animated block that holds one item in its block entity's inventory and ticks that
 * block entity on both sides. Placement sets FACING from the placement context, right-click moves
 * a single item between the player's hand and slot 0, and replacing the anchor with a different
 * block makes the block entity drop its contents first. Drawing is left to the block entity
 * renderer, and an anchor may not sit directly on another anchor.
 */
package net.OBTETEC.themoonscall.block.custom;

import net.OBTETEC.themoonscall.block.entity.ModBlockEntities;
import net.OBTETEC.themoonscall.block.entity.custom.NocturneAnchorBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class NocturneAnchorBlock extends BaseEntityBlock {

    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    public NocturneAnchorBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Every fresh state starts facing NORTH; m_5573_ replaces this from the placement context.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    // ===== Custom hitbox (expanded 2px horizontally, 20px tall) =====
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // pixels 0..16 => new range -2..18
        return Block.m_49796_(-2, 0, -2, 18, 20, 18);
    }

    // ===== Animated model =====
    @Override
    public RenderShape m_7514_(BlockState state) {
        // ENTITYBLOCK_ANIMATED hands all drawing to the block entity renderer, so no static block
        // model is drawn.
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new NocturneAnchorBlockEntity(pos, state);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // The facing comes from context.m_8125_() passed through m_122424_, and the renderer turns
        // the model to match it.
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        BlockState below = level.m_8055_(pos.m_7495_());
        // Fails only when the state at pos.m_7495_() is this same block, so anchors cannot be
        // stacked that way.
        return !below.m_60713_(this);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Drops run only when the block itself changes, not on a mere state change such as a new
        // FACING, and they run before super so the block entity is still present.
        if (state.m_60734_() != newState.m_60734_()) {
            if (level.m_7702_(pos) instanceof NocturneAnchorBlockEntity nocturneAnchor) {
                nocturneAnchor.drops();
                level.m_46717_(pos, this);
            }
        }
        super.m_6810_(state, level, pos, newState, isMoving);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                 InteractionHand hand, BlockHitResult hit) {
        if (level.m_7702_(pos) instanceof NocturneAnchorBlockEntity nocturneAnchor) {
            ItemStack held = player.m_21120_(hand);

            // Inserting needs an empty slot and a non-empty hand; with a full slot and an item in
            // hand nothing changes, yet SUCCESS is still returned.
            if (nocturneAnchor.inventory.getStackInSlot(0).m_41619_() && !held.m_41619_()) {
                // Insert one item
                ItemStack single = held.m_41777_();
                single.m_41764_(1);
                nocturneAnchor.inventory.setStackInSlot(0, single);

                // Holding 16 items leaves 15 in hand and 1 in the slot; m_6596_ is then called on
                // the block entity.
                held.m_41774_(1);
                nocturneAnchor.m_6596_();

                if (!single.m_41619_()) {
                    level.m_5594_(player, pos, SoundEvents.f_12019_, SoundSource.BLOCKS, 1f, 2f);
                }
            } else if (held.m_41619_()) {
                // Remove item
                ItemStack stack = nocturneAnchor.inventory.extractItem(0, 1, false);
                // Removal runs only with an empty hand; the extracted item replaces the hand's
                // contents, the inventory is cleared, and the pitch of 1 sets this sound apart
                // from the insert pitch of 2.
                if (!stack.m_41619_()) {
                    player.m_21008_(hand, stack);
                    nocturneAnchor.clearContents();
                    nocturneAnchor.m_6596_();
                    level.m_5594_(player, pos, SoundEvents.f_12019_, SoundSource.BLOCKS, 1f, 1f);
                }
            }
        }

        return InteractionResult.SUCCESS;
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Passes the requested type and the registered NOCTURNE_ANCHOR_BE type to m_152132_, with
        // a lambda that calls tickClient where f_46443_ is true and tickServer otherwise.
        return m_152132_(type, ModBlockEntities.NOCTURNE_ANCHOR_BE.get(),
                (lvl, pos, st, be) -> {
                    if (be instanceof NocturneAnchorBlockEntity anchor) {
                        if (lvl.f_46443_) anchor.tickClient();
                        else anchor.tickServer();
                    }
                });
    }
}
