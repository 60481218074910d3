/*
 * Implements a facing-aware bowl block whose FILLED and LUNAR state properties record whether it
 * holds water or lunar essence, and whose block entity keeps a one-slot inventory. Right-clicks go
 * through a fixed chain of checks: fill from a bucket, empty into a bucket, insert the held item,
 * or take the stored item out with an empty hand. The block state carries the liquid, while items
 * live in PurificationBowlBlockEntity. That entity's static tick is wired in through the ticker,
 * and its drops() runs when the block is replaced by a different block.
 */
package net.OBTETEC.themoonscall.block.custom;

import net.OBTETEC.themoonscall.block.entity.ModBlockEntities;
import net.OBTETEC.themoonscall.block.entity.custom.PurificationBowlBlockEntity;
import net.OBTETEC.themoonscall.item.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.items.ItemHandlerHelper;

import org.jetbrains.annotations.Nullable;

public class PurificationBowlBlock extends BaseEntityBlock {
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    public static final BooleanProperty FILLED = BooleanProperty.m_61465_("filled");
    public static final BooleanProperty LUNAR = BooleanProperty.m_61465_("lunar");

    public PurificationBowlBlock(final BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // Starts every bowl empty and non-lunar; FACING keeps the state definition's own default
        // until placement sets it.
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(PurificationBowlBlock.FILLED, false)
                .m_61124_(PurificationBowlBlock.LUNAR, false));
    }

    /**
     * FACING comes from the placement context's direction after m_122424_, while FILLED and LUNAR
     * stay at their defaults.
     */
    public BlockState m_5573_(final BlockPlaceContext context) {
        return this.m_49966_()
                .m_61124_(PurificationBowlBlock.FACING, context.m_8125_().m_122424_());
    }

    /**
     * Coordinates are in sixteenths of a block: a 12 by 12 footprint inset 2 on each side, rising
     * to 17, one unit above the block's top.
     */
    public VoxelShape m_5940_(final BlockState state, final BlockGetter level, final BlockPos pos,
                              final CollisionContext context) {
        return Block.m_49796_(
                2.0, 0.0, 2.0,
                14.0, 17.0, 14.0
        );
    }

    protected void m_7926_(final StateDefinition.Builder<Block, BlockState> builder) {
        // All three properties must be listed here, because m_61124_ on any property missing from
        // the definition fails at runtime.
        builder.m_61104_(new Property[]{PurificationBowlBlock.FILLED, PurificationBowlBlock.LUNAR, PurificationBowlBlock.FACING});
    }

    public RenderShape m_7514_(final BlockState pState) {
        return RenderShape.MODEL;
    }

    @Nullable
    public BlockEntity m_142194_(final net.minecraft.core.BlockPos pPos, final BlockState pState) {
        return new PurificationBowlBlockEntity(pPos, pState);
    }

    @Override
    public void m_6810_(final BlockState pState, final Level pLevel, final BlockPos pPos, final BlockState pNewState,
                        final boolean pMovedByPiston) {
        // Only a change to a different block drops the contents, so toggling FILLED or LUNAR on
        // the same bowl keeps the inventory.
        if (pState.m_60734_() != pNewState.m_60734_()) {
            if (pLevel.m_7702_(pPos) instanceof PurificationBowlBlockEntity blockEntity) {
                blockEntity.drops();
                pLevel.m_46717_(pPos, this);
            }
        }
        super.m_6810_(pState, pLevel, pPos, pNewState, pMovedByPiston);
    }

    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(final Level level, final BlockState state,
                                                                  final BlockEntityType<T> type) {
        // The ticker is returned only when the requested type is PURIFICATION_BOWL_BE, and it has
        // no side check, so the tick runs in both client and server levels.
        return m_152132_(type, ModBlockEntities.PURIFICATION_BOWL_BE.get(),
                (tickLevel, tickPos, tickState, tickEntity) ->
                        PurificationBowlBlockEntity.tick(tickLevel, tickPos, tickState, (PurificationBowlBlockEntity) tickEntity)
        );
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                     InteractionHand hand, BlockHitResult hit) {
        ItemStack stack = player.m_21120_(hand); // Get the player's item in hand
        // Without the expected block entity, no branch can run and the click fails at once.
        if (!(level.m_7702_(pos) instanceof PurificationBowlBlockEntity be)) return InteractionResult.FAIL;

        // Handle filling the bowl with a water or lunar essence bucket
        if (!state.m_61143_(PurificationBowlBlock.FILLED)) {
            if (stack.m_41720_() == Items.f_42447_) { // Check if the item is a water bucket
                // State, sound and bucket swap happen only when level.f_46443_ is false, yet
                // SUCCESS is returned on both sides so the hand interaction completes.
                if (!level.f_46443_) {
                    level.m_7731_(pos, state.m_61124_(PurificationBowlBlock.FILLED, true)
                            .m_61124_(PurificationBowlBlock.LUNAR, false), 3);
                    level.m_5594_(null, pos, SoundEvents.f_11778_, SoundSource.BLOCKS, 1.0F, 1.0F);
                    // The whole held stack is replaced by one empty bucket; m_7500_ being true
                    // skips the swap.
                    if (!player.m_7500_()) player.m_21008_(hand, new ItemStack(Items.f_42446_));
                }
                return InteractionResult.SUCCESS;
            } else if (stack.m_41720_() == ModItems.LUNAR_ESSENCE_BUCKET.get()) { // Check if the item is a lunar essence bucket
                if (!level.f_46443_) {
                    level.m_7731_(pos, state.m_61124_(PurificationBowlBlock.FILLED, true)
                            .m_61124_(PurificationBowlBlock.LUNAR, true), 3);
                    level.m_5594_(null, pos, SoundEvents.f_11778_, SoundSource.BLOCKS, 1.0F, 1.0F);
                    if (!player.m_7500_()) player.m_21008_(hand, new ItemStack(Items.f_42446_));
                }
                return InteractionResult.SUCCESS;
            }
        }

        // Handle emptying the bowl with an empty bucket
        if (state.m_61143_(PurificationBowlBlock.FILLED) && stack.m_41720_() == Items.f_42446_) {
            // For example, a lunar bowl clicked with three empty buckets ends unfilled, the hand
            // keeps two, and one lunar essence bucket is handed over by ItemHandlerHelper.
            if (!level.f_46443_) {
                // LUNAR is read before the state is reset, because the reset clears it and the
                // kind of bucket to return would be lost.
                boolean isLunar = state.m_61143_(PurificationBowlBlock.LUNAR);
                level.m_7731_(pos, state.m_61124_(PurificationBowlBlock.FILLED, false)
                        .m_61124_(PurificationBowlBlock.LUNAR, false), 3);
                level.m_5594_(null, pos, SoundEvents.f_11781_, SoundSource.BLOCKS, 1.0F, 1.0F);
                if (!player.m_7500_()) {
                    ItemStack filled = isLunar ? new ItemStack(ModItems.LUNAR_ESSENCE_BUCKET.get()) : new ItemStack(Items.f_42447_);
                    // One empty bucket of the held stack is filled; the rest stay in the hand.
                    stack.m_41774_(1);
                    // With a single bucket the hand slot is replaced directly; otherwise the
                    // filled bucket goes to the inventory or the ground.
                    if (stack.m_41619_()) player.m_21008_(hand, filled);
                    else ItemHandlerHelper.giveItemToPlayer(player, filled);
                }
            }
            return InteractionResult.SUCCESS;
        }

        // Handle adding items to the bowl
        if (!stack.m_41619_()) {
            // The simulated insert of a copy finds how much fits without changing either stack.
            // Because earlier branches come first, a water bucket held over a filled bowl reaches
            // this point too.
            ItemStack remaining = be.inventory.insertItem(0, stack.m_41777_(), true);
            if (remaining.m_41613_() < stack.m_41613_()) { // Check if items can be added
                be.inventory.insertItem(0, stack.m_41777_(), false);
                // Takes off only what was accepted: if the simulation leaves 15 of 16 items, the
                // held stack shrinks by 1.
                stack.m_41774_(stack.m_41613_() - remaining.m_41613_());
                level.m_5594_(player, pos, SoundEvents.f_12019_, SoundSource.BLOCKS, 1.0F, 2.0F);
                return InteractionResult.SUCCESS;
            }
        }

        // Handle taking items out of the bowl
        if (stack.m_41619_() && !be.inventory.getStackInSlot(0).m_41619_()) {
            ItemStack stackOnBowl = be.inventory.extractItem(0, 1, false);
            if (!stackOnBowl.m_41619_()) {
                ItemHandlerHelper.giveItemToPlayer(player, stackOnBowl);
                // clearContents runs after one item is taken out, whatever else the block entity
                // holds.
                be.clearContents();
                level.m_5594_(player, pos, SoundEvents.f_12019_, SoundSource.BLOCKS, 1.0F, 1.0F);
                return InteractionResult.SUCCESS;
            }
        }

        // Reached when no branch applied, such as an empty hand over an empty slot.
        return InteractionResult.FAIL;
    }
}
