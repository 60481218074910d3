/*
 * Holds one item in a bowl and counts ticks while the block state is FILLED and the item has a
 * purification recipe, then replaces the item with the recipe result. Finishing a conversion
 * starts a 60-tick beam countdown and plays a sound, and on the server it may clear LUNAR. The
 * renderer reads the inventory, the countdown and the position-seeded beam angles. The item
 * reaches clients through the update tag and packet.
 */
package net.OBTETEC.themoonscall.block.entity.custom;

import java.util.Random;

import net.OBTETEC.themoonscall.block.custom.PurificationBowlBlock;
import net.OBTETEC.themoonscall.block.entity.ModBlockEntities;
import net.OBTETEC.themoonscall.recipe.custom.PurificationRecipes;
import net.OBTETEC.themoonscall.sound.ModSounds;
import net.OBTETEC.themoonscall.util.MoonPhaseHelper;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Containers;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PurificationBowlBlockEntity extends BlockEntity {
    /**
     * A single slot that takes one item at most. Any change marks the entity dirty and, off the
     * client side, sends a block update so clients redraw the new item.
     */
    public final ItemStackHandler inventory = new ItemStackHandler(1) {
        @Override protected int getStackLimit(int slot, @NotNull ItemStack stack) { return 1; }
        @Override protected void onContentsChanged(int slot) {
            m_6596_();
            if (!f_58857_.m_5776_()) {
                f_58857_.m_7260_(m_58899_(), m_58900_(), m_58900_(), 3);
            }
        }
    };

    /**
     * Counts ticks spent with a convertible item in a filled bowl. It resets to zero when that
     * condition lapses or a conversion finishes.
     */
    private int transformTime = 0;
    private static final int MAX_TRANSFORM_TIME = 200;

    private int beamTicks = 0;
    public void triggerBeam() { this.beamTicks = 60; }
    /**
     * Returns the fraction of the 60-tick countdown left, interpolated by the partial tick and
     * clamped at zero. With 30 ticks left and partialTicks 0.5 it returns 29.5 / 60, about 0.49.
     */
    public float getBeamProgress(float partialTicks) {
        return Math.max(0, beamTicks - partialTicks) / 60.0f;
    }
    /**
     * True during the beam countdown that follows a finished conversion, not while transformTime
     * is still counting.
     */
    public boolean isTransforming() { return beamTicks > 0; }

    public static final int BEAM_COUNT = 20;
    private final float[] beamOffsetX = new float[BEAM_COUNT];
    private final float[] beamOffsetY = new float[BEAM_COUNT];
    private final float[] beamOffsetZ = new float[BEAM_COUNT];

    public PurificationBowlBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.PURIFICATION_BOWL_BE.get(), pos, state);
        // Seeding with the packed position gives a bowl at a given spot the same twenty angle
        // triples on both sides and after reloads, without storing them. Each angle lies between 0
        // and 360 degrees.
        Random rand = new Random(pos.m_121878_());
        for (int i = 0; i < BEAM_COUNT; i++) {
            beamOffsetX[i] = rand.nextFloat() * 360.0f;
            beamOffsetY[i] = rand.nextFloat() * 360.0f;
            beamOffsetZ[i] = rand.nextFloat() * 360.0f;
        }
    }
    public float getBeamOffsetX(int i) { return beamOffsetX[i]; }
    public float getBeamOffsetY(int i) { return beamOffsetY[i]; }
    public float getBeamOffsetZ(int i) { return beamOffsetZ[i]; }

    public void clearContents() { inventory.setStackInSlot(0, ItemStack.f_41583_); }
    public void drops() {
        SimpleContainer inv = new SimpleContainer(inventory.getSlots());
        for (int i = 0; i < inventory.getSlots(); i++) inv.m_6836_(i, inventory.getStackInSlot(i));
        Containers.m_19002_(f_58857_, f_58858_, inv);
    }
    @Nullable @Override public Packet<ClientGamePacketListener> m_58483_() { return ClientboundBlockEntityDataPacket.m_195640_(this); }
    @Override public CompoundTag m_5995_() {
        CompoundTag tag = super.m_5995_();
        tag.m_128365_("Inventory", inventory.serializeNBT());
        return tag;
    }
    @Override public void m_142466_(CompoundTag tag) { super.m_142466_(tag); inventory.deserializeNBT(tag.m_128469_("Inventory")); }
    @Override protected void m_183515_(CompoundTag tag) { super.m_183515_(tag); tag.m_128365_("Inventory", inventory.serializeNBT()); }

    public static void tick(Level level, BlockPos pos, BlockState state, PurificationBowlBlockEntity entity) {
        // The beam countdown runs before the checks below, so it keeps fading after the bowl is
        // drained or emptied.
        if (entity.beamTicks > 0) entity.beamTicks--;

        if (!state.m_61143_(PurificationBowlBlock.FILLED)) {
            entity.transformTime = 0;
            return;
        }

        ItemStack stack = entity.inventory.getStackInSlot(0);

        if (stack.m_41619_() || !PurificationRecipes.hasRecipe(stack.m_41720_())) {
            entity.transformTime = 0;
            return;
        }

        // Lunar bowls start from 132 ticks instead of 200, and the moon-phase helper adjusts that
        // base before the comparison.
        int baseTime = state.m_61143_(PurificationBowlBlock.LUNAR) ? 132 : MAX_TRANSFORM_TIME;
        int adjustedTime = MoonPhaseHelper.getAdjustedTransformTime(level, baseTime);

        entity.transformTime++;

        // The result replaces the input outright. If the result also has a recipe, the count
        // restarts from zero and it converts again.
        if (entity.transformTime >= adjustedTime) {
            Item transformed = PurificationRecipes.getResult(stack.m_41720_());
            entity.inventory.setStackInSlot(0, new ItemStack(transformed));
            entity.transformTime = 0;

            entity.triggerBeam();

            entity.m_6596_();
            level.m_7260_(pos, state, state, 3);

            if (!level.m_5776_()) {
                level.m_5594_(null, pos, ModSounds.PURIFICATION.get(), SoundSource.BLOCKS, 1f, 1.2f);
                // A lunar-charged bowl has a one-in-three chance to lose its charge per transformation
                if (state.m_61143_(PurificationBowlBlock.LUNAR) && Math.random() < 0.33) {
                    level.m_7731_(pos, state.m_61124_(PurificationBowlBlock.LUNAR, false), 3);
                }
            }
        }
    }
}
