/*
 * Defines a GeckoLib-animated Animal that also implements FlyingAnimal. It uses flying navigation
 * and move control, an item-triggered interact animation, random ambient sounds, a capped downward
 * speed and an experience drop on death. m_6071_ runs its item check only where the level's
 * f_46443_ is false; it consumes one of three listed items, fires the "interact" triggerable
 * animation and raises the synced INTERACTING flag. m_8107_ then lowers that flag after a short
 * count on the same side, and where f_46443_ is true it emits GREYGLINT particles while the flag
 * is up. predicateAnimation picks the looping animation from the same m_20096_, m_20069_ and
 * m_20184_ checks that gate interaction.
 */
package net.OBTETEC.themoonscall.entity.custom;

import net.OBTETEC.themoonscall.particle.ModParticles;
import net.OBTETEC.themoonscall.sound.ModSounds;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.FlyingAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * ModEventBusEvents registers this type with createAttributes() and a spawn rule that checks
 * m_46461_, and ModClientEvents pairs it with CelestialmessengerRenderer.
 */
public class Celestialmessengerentity extends Animal implements GeoEntity, FlyingAnimal {

    /**
     * Looping animations chosen by predicateAnimation; GeckoLib looks these strings up by name in
     * the model's animation resource.
     */
    private static final RawAnimation WALK_ANIM = RawAnimation.begin().thenLoop("celestialmessenger.walk");
    private static final RawAnimation FLY_ANIM = RawAnimation.begin().thenLoop("celestialmessenger.flight");
    private static final RawAnimation HOVER_ANIM = RawAnimation.begin().thenLoop("celestialmessenger.hover");
    private static final RawAnimation IDLE_ANIM = RawAnimation.begin().thenLoop("celestialmessenger.idle0");
    /**
     * Uses thenPlay, so it plays once instead of looping, and it is reached only through
     * triggerAnim under the key "interact".
     */
    private static final RawAnimation INTERACT_ANIM = RawAnimation.begin().thenPlay("celestialmessenger.interact");

    /**
     * Synced boolean that carries the interaction from the side running m_6071_ to the side that
     * spawns particles; m_8097_ gives it a default of false.
     */
    private static final EntityDataAccessor<Boolean> INTERACTING =
            SynchedEntityData.m_135353_(Celestialmessengerentity.class, EntityDataSerializers.f_135035_);

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Counts down once per m_8107_ call where f_46443_ is false; after each ambient sound it is
     * set to 300, so at least 300 further calls pass before the next 1-in-400 roll.
     */
    private int ambientSoundCooldown = 0;
    private boolean isPlayingInteractAnim = false;
    /**
     * Counts m_8107_ calls while INTERACTING is true; m_6071_ sets it to 0 so a repeat interaction
     * starts a fresh count.
     */
    private int interactAnimTimer = 0;
    /**
     * Set to 1200 on a successful interaction and read only by m_6071_, while every m_8107_ call
     * on both sides lowers it.
     */
    private int interactCooldown = 0;

    public Celestialmessengerentity(EntityType<? extends Celestialmessengerentity> type, Level level) {
        super(type, level);
        // Pairs with the FlyingPathNavigation that m_6037_ returns.
        this.f_21342_ = new FlyingMoveControl(this, 20, false);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Comes after super so the base entries are defined first; m_6071_ and m_8107_ read and
        // write INTERACTING and depend on this entry existing.
        this.f_19804_.m_135372_(INTERACTING, false);
    }

    @Override
    public void registerControllers(final AnimatableManager.ControllerRegistrar controllers) {
        // The 5 is the GeckoLib transition length between animations; "animation_controller" and
        // "interact" must match the strings that m_6071_ passes to triggerAnim.
        controllers.add(new AnimationController<>(this, "animation_controller", 5, this::predicateAnimation)
                .triggerableAnim("interact", INTERACT_ANIM)
        );
    }

    /**
     * Checks run from most specific to least: airborne and moving gives FLY_ANIM, airborne alone
     * gives HOVER_ANIM, moving alone gives WALK_ANIM, and anything else gives IDLE_ANIM. The
     * method returns CONTINUE on every path, and a m_165925_ of 1e-7 counts as still while 1e-5
     * counts as moving.
     */
    private <E extends GeoEntity> PlayState predicateAnimation(final AnimationState<E> state) {
        // Here airborne means that m_20096_ and m_20069_ both return false.
        boolean isAirborne = !this.m_20096_() && !this.m_20069_();
        // Only horizontal movement counts
        boolean isMoving = this.m_20184_().m_165925_() > 1e-6;

        if (isAirborne && isMoving) {
            state.getController().setAnimation(FLY_ANIM);
            return PlayState.CONTINUE;
        }

        if (isAirborne) {
            state.getController().setAnimation(HOVER_ANIM);
            return PlayState.CONTINUE;
        }

        if (isMoving) {
            state.getController().setAnimation(WALK_ANIM);
            return PlayState.CONTINUE;
        }

        state.getController().setAnimation(IDLE_ANIM);
        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    public double getTick(Object object) {
        // GeckoLib's animation clock follows f_19797_ rather than a counter of its own.
        return this.f_19797_;
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel pLevel, AgeableMob pOtherParent) {
        // Returns no offspring for any partner.
        return null;
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // The item check runs only where f_46443_ is false; elsewhere the call goes straight to
        // super.
        if (!this.m_9236_().f_46443_) {
            ItemStack itemStack = player.m_21120_(hand);

            // Exactly three Items constants are accepted, each matched with m_150930_.
            boolean isHoldingValidItem = itemStack.m_150930_(Items.f_42648_) ||
                    itemStack.m_150930_(Items.f_42526_) ||
                    itemStack.m_150930_(Items.f_42527_);

            // Needs m_20096_ true, m_20069_ false and m_165925_ below 1e-6, which is a subset of
            // the state in which predicateAnimation picks IDLE_ANIM.
            boolean isIdleOnGround = this.m_20096_() && !this.m_20069_() &&
                    this.m_20184_().m_165925_() < 1e-6;

            // While the cooldown is positive, every interaction on this side returns FAIL,
            // including those with other items, and super is never consulted.
            if (interactCooldown > 0) {
                return InteractionResult.FAIL;
            }

            if (isHoldingValidItem && isIdleOnGround) {
                // One item is removed from the held stack unless m_7500_ is true for the player.
                if (!player.m_7500_()) {
                    itemStack.m_41774_(1);
                }

                // Both strings must match the controller and trigger registered in
                // registerControllers, or no animation plays.
                this.triggerAnim("animation_controller", "interact");

                isPlayingInteractAnim = true;
                // Resetting the timer and raising INTERACTING makes m_8107_ lower the flag on its
                // 11th call, once the timer passes 10.
                interactAnimTimer = 0;
                this.f_19804_.m_135381_(INTERACTING, true);

                this.m_9236_().m_5594_(null, this.m_20183_(), ModSounds.OWL_INTERACT.get(),
                        SoundSource.PLAYERS, 0.7F, 1.0F);

                // interactCooldown is back to 0 only after 1200 m_8107_ calls.
                interactCooldown = 1200;
                return InteractionResult.SUCCESS;
            }
        }
        return super.m_6071_(player, hand);
    }

    @Override
    protected void m_8099_() {
        // Lower numbers take precedence: CelestialmessengerWanderGoal at 4 is tried before the
        // plain RandomStrollGoal at 5.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.25D));
        this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(4, new CelestialmessengerWanderGoal(this, 1.25D));
        this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 1.0D));
    }

    /**
     * Starts from the Mob.m_21552_ base and overrides four attributes;
     * ModEventBusEvents.registerAttributes finishes this builder with m_22265_.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 6.0D)
                .m_22268_(Attributes.f_22279_, 0.2D)
                .m_22268_(Attributes.f_22280_, 0.6D)
                .m_22268_(Attributes.f_22277_, 32.0D);
    }

    @Override
    protected PathNavigation m_6037_(Level level) {
        return new FlyingPathNavigation(this, level);
    }

    @Override
    public boolean m_29443_() {
        return true;
    }

    @Override
    public boolean m_142535_(float fallDistance, float damageMultiplier, DamageSource source) {
        return false;
    }

    @Override
    public void m_8107_() {
        super.m_8107_();

        // The flag is read once before the updates below, so a reset made at timer 11 only reaches
        // the particle branch on the next call.
        boolean isInteracting = this.f_19804_.m_135370_(INTERACTING);

        // This is the only counter that runs on both sides.
        if (interactCooldown > 0) {
            interactCooldown--;
        }

        if (!this.m_9236_().f_46443_ && isInteracting) {
            interactAnimTimer++;
            if (interactAnimTimer > 10) {
                this.f_19804_.m_135381_(INTERACTING, false);
                interactAnimTimer = 0;
            }
        }

        // On every even f_19797_, one GREYGLINT particle spawns at 0.8 of m_20206_ above m_20186_,
        // with x and z spread across m_20205_. For example, a draw of 0.75 shifts it +0.25 of the
        // width, and its only speed is 0.05 in y.
        if (this.m_9236_().f_46443_ && isInteracting && this.f_19797_ % 2 == 0) {
            double x = this.m_20185_() + (this.f_19796_.m_188500_() - 0.5) * this.m_20205_();
            double y = this.m_20186_() + this.m_20206_() * 0.8;
            double z = this.m_20189_() + (this.f_19796_.m_188500_() - 0.5) * this.m_20205_();
            this.m_9236_().m_7106_(ModParticles.GREYGLINT.get(),
                    x, y, z, 0, 0.05, 0);
        }

        if (!this.m_9236_().f_46443_) {
            if (ambientSoundCooldown > 0) {
                ambientSoundCooldown--;
            } else if (this.f_19796_.m_188503_(400) == 0) {
                boolean playFirstSound = this.f_19796_.m_188499_();

                if (playFirstSound) {
                    this.m_9236_().m_5594_(null, this.m_20183_(),
                            ModSounds.OWL_AMBIENT.get(), SoundSource.NEUTRAL, 1.0F, 1.0F);
                } else {
                    this.m_9236_().m_5594_(null, this.m_20183_(),
                            ModSounds.OWL_AMBIENT.get(), SoundSource.NEUTRAL, 1.0F, 1.0F);
                }

                ambientSoundCooldown = 300;
            }

            // Limit falling speed while airborne so it glides down
            if (!this.m_20096_() && !this.m_20069_()) {
                Vec3 motion = this.m_20184_();
                // Only the downward component is capped: a y of -0.3 becomes -0.1, while x
                // (f_82479_) and z (f_82481_) are kept, and slower or upward motion is left as it
                // is.
                if (motion.f_82480_ < -0.1) {
                    this.m_20334_(motion.f_82479_, -0.1, motion.f_82481_);
                }
            }
        }
    }

    @Override
    public boolean m_6898_(ItemStack pStack) {
        // No stack is accepted by m_6898_.
        return false;
    }

    @Override
    protected ResourceLocation m_7582_() {
        return ResourceLocation.fromNamespaceAndPath("themoonscall", "entities/celestial_messenger");
    }

    @Override
    public void m_6667_(DamageSource source) {
        super.m_6667_(source);

        if (!this.m_9236_().m_5776_()) {
            // The cast is reached only when m_5776_ is false.
            ServerLevel serverLevel = (ServerLevel) this.m_9236_();

            // Extra orbs drop only when f_20888_ is non-null.
            if (this.f_20888_ != null) {
                int minXP = 1;
                int maxXP = 3;
                // The bound is maxXP - minXP + 1 = 3, so a draw of 0 gives 1 and a draw of 2 gives
                // 3.
                int xpToDrop = minXP + this.f_19796_.m_188503_(maxXP - minXP + 1);

                ExperienceOrb.m_147082_(serverLevel, this.m_20182_(), xpToDrop);
            }
        }
    }
}
