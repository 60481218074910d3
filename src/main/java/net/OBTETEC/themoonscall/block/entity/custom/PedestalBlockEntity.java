/*
 * Holds one item that NocturneAnchorBlockEntity reads and consumes. The anchor tests slot 0
 * against ritual ingredients and extracts one item from it when a ritual completes. Every
 * inventory change goes through m_6596_, and the slot is written under "Inventory" both to the
 * update tag (read by handleUpdateTag and onDataPacket) and to the save tag (read by m_142466_).
 */
package net.OBTETEC.themoonscall.block.entity.custom;

import net.OBTETEC.themoonscall.block.entity.ModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemStackHandler;

public class PedestalBlockEntity extends BlockEntity {

    /**
     * Any change to the slot runs this class's m_6596_, so the anchor's extraction also reaches
     * the client.
     */
    public final ItemStackHandler inventory = new ItemStackHandler(1) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
        }
    };

    public final LazyOptional<IItemHandlerModifiable> handler = LazyOptional.of(() -> inventory);

    public PedestalBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.PEDESTAL_BE.get(), pos, state);
    }

    /**
     * Spawns the stack at the block's integer corner coordinates, unlike the anchor, which adds
     * 0.5. The slot is left filled.
     */
    public void drops() {
        for (int i = 0; i < inventory.getSlots(); i++) {
            ItemStack stack = inventory.getStackInSlot(i);
            if (!stack.m_41619_() && f_58857_ != null) {
                ItemEntity entity = new ItemEntity(f_58857_,
                        f_58858_.m_123341_(),
                        f_58858_.m_123342_(),
                        f_58858_.m_123343_(),
                        stack);
                f_58857_.m_7967_(entity);
            }
        }
    }

    /**
     * Empties the slot through setStackInSlot, which also triggers the change handling.
     */
    public void clearContents() {
        for (int i = 0; i < inventory.getSlots(); i++) {
            inventory.setStackInSlot(i, ItemStack.f_41583_);
        }
    }

    // --- SYNC + Save/Load ---

    @Override
    public void m_6596_() {
        // The extra m_7260_ call with flag 3 runs only on the server.
        super.m_6596_();
        if (f_58857_ != null && !f_58857_.f_46443_) {
            f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
        }
    }

    /**
     * Only the inventory is synced, under the same key the anchor uses.
     */
    @Override
    public CompoundTag m_5995_() {
        CompoundTag tag = super.m_5995_();
        tag.m_128365_("Inventory", inventory.serializeNBT());
        return tag;
    }

    /**
     * Runs for both update tags and data packets, since onDataPacket forwards its tag here.
     */
    @Override
    public void handleUpdateTag(CompoundTag tag) {
        super.handleUpdateTag(tag);
        inventory.deserializeNBT(tag.m_128469_("Inventory"));
    }

    /**
     * Reads the same single key that the save method below writes.
     */
    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        inventory.deserializeNBT(tag.m_128469_("Inventory"));
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128365_("Inventory", inventory.serializeNBT());
    }

    /**
     * The packet is built from this entity, so it carries the m_5995_ tag.
     */
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) {
        handleUpdateTag(pkt.m_131708_());
    }

    @Override
    public Packet m_58483_() {
        return getUpdatePacket();
    }
}
