/*
 * Runs a pedestal ritual from this block. Each server tick, tickServer scans PedestalBlockEntity
 * instances in an 11×3×11 box and takes the first NocturneRitual whose catalyst and pedestal
 * ingredients both match. If the nearest player within 10 blocks has enough lunar energy, that
 * player is bound to the ritual. While the ritual runs, ritualTime climbs, nearby items float and
 * energy drains until the cost is paid; finishTicks is then set, and at RITUAL_DURATION the inputs
 * are consumed and the result goes into the one-slot inventory. The client side (tickClient and
 * the animation controller) reads the catalyst, finishTicks and pedestalHasItemClient, which it
 * gets through the update tag. The ritual, its pedestals and its player live only in memory and
 * are never saved.
 */
package net.OBTETEC.themoonscall.block.entity.custom;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.OBTETEC.themoonscall.block.entity.ModBlockEntities;
import net.OBTETEC.themoonscall.capability.ModCapabilities;
import net.OBTETEC.themoonscall.client.SkyEffects;
import net.OBTETEC.themoonscall.network.LunarEnergySyncHelper;
import net.OBTETEC.themoonscall.recipe.ModRecipes;
import net.OBTETEC.themoonscall.recipe.custom.NocturneRitual;
import net.OBTETEC.themoonscall.sound.ModSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemStackHandler;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class NocturneAnchorBlockEntity extends BlockEntity implements GeoBlockEntity {

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    private float rotation = 0f;
    /**
     * 0 means idle. It is set to 1 when a ritual starts and rises by one each server tick while
     * the ritual runs. The ritual completes at RITUAL_DURATION, and only once the lunar cost is
     * fully paid.
     */
    private int ritualTime = 0;
    private static final int RITUAL_DURATION = 75;
    private static final int FINISH_PRE_TICKS = 70;
    /**
     * Counts down from FLOAT_DURATION once a ritual starts, so items float only during its first
     * 80 running ticks.
     */
    private int floatTicks = 0;
    private static final int FLOAT_DURATION = 80;
    private NocturneRitual activeRitual = null;
    private List<PedestalBlockEntity> matchedPedestals = null;
    /**
     * Set to 80 once the energy is paid and counted down every server tick, whether or not a
     * ritual is running. It therefore outlives completion. With a cost of 3 it is set at
     * ritualTime 30 and still has about 35 ticks left when the result appears at 75.
     * isRitualActive, the FINISH animation and the sky effect all read it.
     */
    public int finishTicks = 0;
    /**
     * Client-only latch that fires SkyEffects once per finishTicks window, not on every tick of
     * it.
     */
    private boolean ritualJustFinished = false;


    //Client variables
    private boolean pedestalHasItemClient = false;

    //Synchronize energy drain
    private int remainingLunarCost = 0;
    /**
     * Server-side, and only assigned after the energy check passes. Its removal or distance is
     * what aborts a running ritual.
     */
    private Player ritualPlayer = null;
    /**
     * Only written from the update tag. It is cleared when the tag has no UUID.
     */
    public UUID ritualPlayerUUID = null;
    /**
     * One energy unit is taken each time ritualTime is a multiple of 10. With cost 3, units go at
     * 10, 20 and 30, and the ritual completes at 75. With cost 8, the last unit goes at 80, so
     * completion waits until then.
     */
    private static final int DRAIN_INTERVAL = 10;





    /**
     * Filled lazily by getRituals and dropped in m_142339_, so the recipe list is read again from
     * whichever level is passed in.
     */
    private List<NocturneRitual> ritualCache = null;

    private static final RawAnimation FINISH = RawAnimation.begin().thenPlay("anchor_recipe");
    //animation states
    private static final RawAnimation STANDARD  = RawAnimation.begin().thenLoop("standard");
    private static final RawAnimation MOON  = RawAnimation.begin().thenLoop("moon");
    private static final RawAnimation PEDESTAL = RawAnimation.begin().thenLoop("pedestal_filled");


    /**
     * Single slot holding the catalyst before a ritual and the result after it.
     */
    public final ItemStackHandler inventory = new ItemStackHandler(1) {
        @Override
        protected void onContentsChanged(int slot) {
            // Routes every content change through this class's m_6596_, which on the server also
            // calls m_7260_ with flag 3.
            m_6596_();
        }

        @Override
        public void setStackInSlot(int slot, ItemStack stack) {
            super.setStackInSlot(slot, stack);
            this.onContentsChanged(slot);
        }
    };

    /**
     * Wraps this same inventory object, so changes made through the handler land in the slot the
     * ritual reads.
     */
    public final LazyOptional<IItemHandlerModifiable> handler = LazyOptional.of(() -> inventory);

    public NocturneAnchorBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.NOCTURNE_ANCHOR_BE.get(), pos, state);
    }

    /**
     * True while a ritual runs and also during the finish countdown that continues after
     * completion.
     */
    public boolean isRitualActive() {
        return ritualTime > 0 || finishTicks > 0;
    }

    public boolean shouldRenderOffScreen() {
        return true;
    }

    /**
     * Adds one degree per call and wraps at a full turn: 359 becomes 360, which drops back to 0.
     */
    public void tickRotation() {
        rotation += 1f;
        if (rotation >= 360f) rotation -= 360f;
    }

    public float getRenderingRotation() {
        return rotation;
    }

    @Override
    public AABB getRenderBoundingBox() {
        return new AABB(f_58858_).m_82363_(0, 1.3, 0);
    }

    public void tickServer() {

        if (f_58857_ == null || f_58857_.f_46443_) return;

        ItemStack catalyst = inventory.getStackInSlot(0);

        // Snapshots the synced values so the end of the tick can tell whether they changed and
        // need another m_6596_.
        boolean oldPedestalState = pedestalHasItemClient;
        int oldFinishTicks = finishTicks;

        pedestalHasItemClient = hasAnyPedestalItem();


        // An empty catalyst slot resets on every tick. This aborts any running ritual and restores
        // item gravity, but finishTicks keeps counting down.
        if (catalyst.m_41619_()) {
            resetRitual();

            return;
        }

        // Find matching ritual. The ritual itself is not saved, so a RitualTime loaded without one
        // does not keep a new ritual from starting.
        if (activeRitual == null) {
            for (NocturneRitual ritual : getRituals()) {
                List<PedestalBlockEntity> matched = getMatchingPedestals(ritual);

                // Pedestals are matched for every ritual tried, before the catalyst test. A null
                // list means some ingredient had no pedestal.
                if (ritual.matches(f_58857_, f_58858_, catalyst) && matched != null) {
                    Player nearest = getNearestPlayer(10.0);
                    // This is break, not continue: no other ritual is tried, but the rest of this
                    // tick still runs, including the finishTicks countdown and the resync below.
                    if (nearest == null) break;

                    // Both tests must hold, so a ritual with cost 0 still needs the player to have
                    // at least 1 energy.
                    boolean hasEnergy = nearest.getCapability(ModCapabilities.LUNAR_ENERGY)
                            .map(lunar -> lunar.getLunarEnergy() > 0 && lunar.getLunarEnergy() >= ritual.getTotalLunarCost())
                            .orElse(false);

                    if (!hasEnergy) break; // not enough energy for the cost, don't start ritual

                    // Energy is available, safe to assign ritual player
                    this.ritualPlayer = nearest;
                    this.activeRitual = ritual;
                    this.matchedPedestals = matched;
                    // Starting at 1 makes isRitualActive true at once. The running block below
                    // then needs activeRitual and ritualPlayer, which are never restored from a
                    // save.
                    this.ritualTime = 1;
                    this.floatTicks = FLOAT_DURATION;
                    this.remainingLunarCost = ritual.getTotalLunarCost();

                    break;
                }
            }
        }

// If ritual is actively running


        if (activeRitual != null && ritualPlayer != null) {

            // Abort ritual if the player is gone or moved too far away
            if (ritualPlayer.m_213877_() || ritualPlayer.m_20275_(f_58858_.m_123341_() + 0.5, f_58858_.m_123342_() + 0.5, f_58858_.m_123343_() + 0.5) > 100.0D)
            {
                // Aborting clears the ritual but keeps remainingLunarCost and floatTicks. Both are
                // overwritten when the next ritual starts, and energy already drained is not
                // returned.
                resetRitual();
                return;

            }

            // Start or continue ritual if player hasn't left
            ritualTime++;
            m_6596_(); // sync ritualTime to client

            // Floating effect
            if (floatTicks > 0) {
                makeNearbyItemsFloat();
                floatTicks--;
            }

            // Lunar energy drain logic
            if (remainingLunarCost > 0 && (ritualTime % DRAIN_INTERVAL == 0)) {
                // remainingLunarCost drops only inside ifPresent, and only after the player's
                // energy has been lowered and synced to that player.
                ritualPlayer.getCapability(ModCapabilities.LUNAR_ENERGY).ifPresent(lunar -> {
                    lunar.addLunarEnergy(-1);
                    remainingLunarCost--;

                    if (ritualPlayer instanceof ServerPlayer serverPlayer) {
                        LunarEnergySyncHelper.sync(serverPlayer);
                    }
                });
            }

            // The ritualTime ≥ 5 floor delays the finish effect for a ritual paid from the start
            // (cost 0) until its fifth tick. The finishTicks ≤ 0 guard keeps a running countdown
            // from being restarted.
            if (remainingLunarCost == 0 && ritualTime >= 5 && finishTicks <= 0) {
                finishTicks = 80;
            }

            // The drain runs earlier in the same tick, so a cost whose last unit falls at or after
            // tick 75 completes on that very tick.
            if (ritualTime >= RITUAL_DURATION && remainingLunarCost == 0) {
                performRitual(activeRitual);
                // Gravity has to be switched back on here because floating disabled it for every
                // item in range.
                restoreNearbyItemGravity();
                ritualTime = 0;
                ritualPlayer = null;
                activeRitual = null;
                matchedPedestals = null;
                // finishTicks is left alone, so the FINISH animation keeps playing after the
                // result is placed.
                floatTicks = 0;
            }
        }

        // The countdown runs outside the ritual block, so it also runs down after completion or an
        // abort.
        if (finishTicks > 0) finishTicks--;
        if (oldPedestalState != pedestalHasItemClient || oldFinishTicks != finishTicks) {
            m_6596_();
        }
    }

    /**
     * Runs on the client, which recomputes the pedestal flag from its own copies of the pedestal
     * entities instead of waiting for the tag.
     */
    public void tickClient() {
        pedestalHasItemClient = hasAnyPedestalItem();

        if (finishTicks > 0 && !ritualJustFinished) {
            // This is the first tick of the recipe finishing
            SkyEffects.trigger(240);
            ritualJustFinished = true;
        }

        if (finishTicks <= 0) {
            ritualJustFinished = false; // Reset for next ritual
        }
    }


    /**
     * Returns null while the level is unset. tickServer has already checked the level, so its loop
     * always gets the loaded list.
     */
    private List<NocturneRitual> getRituals() {
        if (ritualCache == null && f_58857_ != null) {
            ritualCache = f_58857_.m_7465_().m_44013_(ModRecipes.NOCTURNE_RITUAL_TYPE.get());
        }
        return ritualCache;
    }

    /**
     * On the client, the player is looked up by the synced UUID. Otherwise, such as on the server
     * where the UUID is never written, the in-memory ritualPlayer is returned.
     */
    public Player getRitualPlayerClient() {
        // The client only has the UUID from the update tag.
        return ritualPlayerUUID != null && f_58857_ != null ? f_58857_.m_46003_(ritualPlayerUUID) : this.ritualPlayer;
    }

    @Override
    public void m_142339_(Level level) {
        super.m_142339_(level);
        this.ritualCache = null;
    }

    /**
     * Leaves finishTicks, floatTicks and remainingLunarCost as they are. The countdown finishes on
     * its own, and the other two are set again at the next start.
     */
    private void resetRitual() {
        ritualTime = 0;
        activeRitual = null;
        matchedPedestals = null;
        ritualPlayer = null;
        restoreNearbyItemGravity();
        m_6596_();
    }


    /**
     * Greedy matching: each non-empty pedestal, in scan order, removes the first still-needed
     * ingredient its item passes. With ingredients [A-or-B, A] and pedestals holding A then B, the
     * A takes A-or-B, the B matches nothing, and the result is null. A ritual with no pedestal
     * ingredients gets an empty, non-null list.
     */
    private List<PedestalBlockEntity> getMatchingPedestals(NocturneRitual ritual) {
        List<Ingredient> required = new ArrayList<>(ritual.getPedestalIngredients());
        List<PedestalBlockEntity> matched = new ArrayList<>();

        // Covers 5 blocks either way horizontally and one block up and down from the anchor.
        for (BlockPos pos : BlockPos.m_121940_(f_58858_.m_7918_(-5, -1, -5), f_58858_.m_7918_(5, 1, 5))) {
            if (required.isEmpty()) break;

            BlockEntity be = f_58857_.m_7702_(pos);
            if (be instanceof PedestalBlockEntity pedestal) {
                ItemStack stack = pedestal.inventory.getStackInSlot(0);
                if (stack.m_41619_()) continue;

                for (int i = 0; i < required.size(); i++) {
                    if (required.get(i).test(stack)) {
                        matched.add(pedestal);
                        required.remove(i);
                        break;
                    }
                }
            }
        }

        // Returns null unless every ingredient found its own pedestal, so a duplicate ingredient
        // needs a separate pedestal.
        return required.isEmpty() ? matched : null;
    }

    /**
     * Called from tickServer once time and cost are done. The catalyst, one item per matched
     * pedestal and the slot contents are all replaced here.
     */
    private void performRitual(NocturneRitual ritual) {
        if (f_58857_ == null || f_58857_.f_46443_) return;

        // The pedestals may have been emptied since the start: without their ingredients there is
        // no result.
        matchedPedestals = getMatchingPedestals(ritual);
        if (matchedPedestals == null) return;



        // Play sound for the anchor
        f_58857_.m_5594_(null, f_58858_, ModSounds.NOCTURNE.get(), SoundSource.BLOCKS, 1.2f, 1.0f);


        // One catalyst item is taken before the result is written into the same slot with
        // setStackInSlot.
        inventory.extractItem(0, 1, false);
        // Remove pedestal items (with sound and particles on each)
        if (matchedPedestals != null) {
            // These are the pedestals matched again above.
            for (PedestalBlockEntity pedestal : matchedPedestals) {
                BlockPos pos = pedestal.m_58899_();

                // Play sound at the anchor for each pedestal
                if (!f_58857_.f_46443_) {
                    // Plays one extra sound at the anchor for each consumed pedestal.
                    f_58857_.m_6263_(null, f_58858_.m_123341_() + 0.5, f_58858_.m_123342_() + 0.5, f_58858_.m_123343_() + 0.5, ModSounds.NOCTURNE.get(), SoundSource.BLOCKS, 1.2f, 1.0f);
                }

                // Takes exactly one item per pedestal, even when a pedestal holds a larger stack.
                pedestal.inventory.extractItem(0, 1, false);
                pedestal.m_6596_();
                f_58857_.m_7260_(pedestal.m_58899_(), pedestal.m_58900_(), pedestal.m_58900_(), 3);

                if (f_58857_ != null && !f_58857_.f_46443_) {
                    ((ServerLevel) f_58857_).m_8767_(
                            ParticleTypes.f_123809_,
                            pos.m_123341_() + 0.5, pos.m_123342_() + 1.0, pos.m_123343_() + 0.5,
                            20, 0.3, 0.3, 0.3, 0.05
                    );
                }


            }
        }

        // Output
        ItemStack result = ritual.m_8043_(f_58857_.m_9598_()).m_41777_();
        inventory.setStackInSlot(0, result);
        m_6596_();


    }



    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Priority order is FINISH, then STANDARD when the catalyst slot is empty, then PEDESTAL,
        // then MOON. The 5 is the GeckoLib transition length in ticks.
        controllers.add(new AnimationController<>(this, "ritual_controller", 5, state -> {
            ItemStack catalyst = inventory.getStackInSlot(0);

            if (finishTicks > 0) {
                // Setting the animation only when it differs keeps the current one from restarting
                // on every controller call.
                if (!state.isCurrentAnimation(FINISH)) {
                    state.setAnimation(FINISH);
                }
                return PlayState.CONTINUE;
            }

            if (catalyst.m_41619_()) {
                if (!state.isCurrentAnimation(STANDARD)) {
                    state.setAnimation(STANDARD);
                }
                return PlayState.CONTINUE;
            }

            if (pedestalHasItemClient) {
                if (!state.isCurrentAnimation(PEDESTAL)) {
                    state.setAnimation(PEDESTAL);
                }
                return PlayState.CONTINUE;
            }

            // Defaults to MOON (including empty pedestal)
            if (!state.isCurrentAnimation(MOON)) {
                state.setAnimation(MOON);
            }
            return PlayState.CONTINUE;
        }));
    }


    /**
     * Called on each running tick while floatTicks lasts. It works on every item entity within 7
     * blocks, not only the ritual's inputs.
     */
    private void makeNearbyItemsFloat() {
        if (f_58857_ == null) return;

        double radius = 7.0;
        AABB box = new AABB(f_58858_).m_82400_(radius);
        List<ItemEntity> items = f_58857_.m_45976_(ItemEntity.class, box);

        for (ItemEntity item : items) {
            if (item.m_213877_()) continue;

            // Disable gravity
            item.m_20242_(true);

            // Reduce horizontal speed and force upward drift
            Vec3 motion = item.m_20184_();
            // Eases vertical speed 10% toward 0.08 each tick: from 0 it goes to 0.008, then
            // 0.0152. Horizontal speed shrinks by 5% each tick.
            double newY = motion.f_82480_ + (0.08 - motion.f_82480_) * 0.1;


            double newX = motion.f_82479_ * 0.95;
            double newZ = motion.f_82481_ * 0.95;

            item.m_20334_(newX, newY, newZ);
            item.f_19789_ = 0f;
        }
    }

    /**
     * Switches gravity back on for every item in the same 7-block box, including items that were
     * never floated.
     */
    private void restoreNearbyItemGravity() {
        if (f_58857_ == null) return;

        double radius = 7.0;
        AABB box = new AABB(f_58858_).m_82400_(radius);
        List<ItemEntity> items = f_58857_.m_45976_(ItemEntity.class, box);

        for (ItemEntity item : items) {
            item.m_20242_(false);
        }
    }



    /**
     * Scans the same box as getMatchingPedestals and stops at the first non-empty pedestal. Any
     * item counts, not only ritual ingredients.
     */
    private boolean hasAnyPedestalItem() {
        for (BlockPos pos : BlockPos.m_121940_(
                f_58858_.m_7918_(-5, -1, -5),
                f_58858_.m_7918_(5, 1, 5))) {
            BlockEntity be = f_58857_.m_7702_(pos);
            if (be instanceof PedestalBlockEntity pedestal) {
                ItemStack stack = pedestal.inventory.getStackInSlot(0);
                if (!stack.m_41619_()) return true;
            }
        }
        return false;
    }


    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    /**
     * Besides the base call, it calls m_7260_ with flag 3, but only on the server, so inventory
     * and tick changes reach the client.
     */
    @Override
    public void m_6596_() {
        super.m_6596_();
        if (f_58857_ != null && !f_58857_.f_46443_) {
            f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
        }
    }

    // ---------- SYNC + NBT ----------
    @Override
    public CompoundTag m_5995_() {
        // The update tag carries the save fields plus the ritual player's UUID, which only the
        // client side reads back.
        CompoundTag tag = super.m_5995_();
        tag.m_128365_("Inventory", inventory.serializeNBT());
        tag.m_128405_("RitualTime", ritualTime);
        tag.m_128379_("PedestalHasItem", pedestalHasItemClient);
        tag.m_128405_("FinishTicks", finishTicks);
        if (ritualPlayer != null) {
            tag.m_128362_("RitualPlayerUUID", ritualPlayer.m_20148_());
        } else {
            // Without the key, handleUpdateTag clears the UUID it had.
            tag.m_128473_("RitualPlayerUUID");
        }
        return tag;
    }

    /**
     * Reads every field, and the UUID only when the key is present. An update without it clears
     * any UUID the client held.
     */
    @Override
    public void handleUpdateTag(CompoundTag tag) {
        super.handleUpdateTag(tag);
        inventory.deserializeNBT(tag.m_128469_("Inventory"));
        ritualTime = tag.m_128451_("RitualTime");
        pedestalHasItemClient = tag.m_128471_("PedestalHasItem");
        finishTicks = tag.m_128451_("FinishTicks");

        if (tag.m_128441_("RitualPlayerUUID")) {
            this.ritualPlayerUUID = tag.m_128342_("RitualPlayerUUID");
        } else {
            this.ritualPlayerUUID = null;
        }
    }

    /**
     * Restores inventory, ritualTime, the pedestal flag and finishTicks, but no ritual, pedestals
     * or player. A nonzero ritualTime can therefore load with no ritual behind it.
     */
    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        inventory.deserializeNBT(tag.m_128469_("Inventory"));
        ritualTime = tag.m_128451_("RitualTime");
        pedestalHasItemClient = tag.m_128471_("PedestalHasItem");
        finishTicks = tag.m_128451_("FinishTicks");

    }

    /**
     * Writes the same keys that m_142466_ reads, which is the update-tag set minus the ritual
     * player.
     */
    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128365_("Inventory", inventory.serializeNBT());
        tag.m_128405_("RitualTime", ritualTime);
        tag.m_128379_("PedestalHasItem", pedestalHasItemClient);
        tag.m_128405_("FinishTicks", finishTicks);
    }

    /**
     * Built from this entity, so the packet carries the same tag as m_5995_.
     */
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    /**
     * Routes packet data through handleUpdateTag, so packets and chunk update tags share one
     * reader.
     */
    @Override
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) {
        handleUpdateTag(pkt.m_131708_());
    }

    @Override
    public Packet m_58483_() {
        return getUpdatePacket();
    }

    /**
     * Spawns the slot's stack at the block centre without emptying the slot; clearing is the
     * separate job of clearContents.
     */
    public void drops() {
        for (int i = 0; i < inventory.getSlots(); i++) {
            ItemStack stack = inventory.getStackInSlot(i);
            if (!stack.m_41619_() && f_58857_ != null) {
                ItemEntity entity = new ItemEntity(f_58857_,
                        f_58858_.m_123341_() + 0.5,
                        f_58858_.m_123342_() + 0.5,
                        f_58858_.m_123343_() + 0.5,
                        stack);
                f_58857_.m_7967_(entity);
            }
        }
    }

    public void clearContents() {
        for (int i = 0; i < inventory.getSlots(); i++) {
            inventory.setStackInSlot(i, ItemStack.f_41583_);
        }
    }

    /**
     * Searches from the block centre within radius and returns null while the level is unset.
     */
    private Player getNearestPlayer(double radius) {
        if (f_58857_ == null) return null;

        return f_58857_.m_45924_(
                f_58858_.m_123341_() + 0.5,
                f_58858_.m_123342_() + 0.5,
                f_58858_.m_123343_() + 0.5,
                radius,
                false
        );
    }




}
