/*
 * Defines a creature that never breeds and accepts no food. It becomes hostile toward a player who
 * damages it, and it lands its melee hit a few ticks after the attack animation starts. A player
 * holding one of three items can feed it to play an interaction animation with particles. The
 * synced INTERACTING and ANGER_TIME values let predicateAnimation choose the interact, walk or
 * idle animation and the walk speed on both sides. The attack, interact and ambient-sound timers
 * are stepped once per m_8107_ call, which links m_7327_, m_6071_ and m_6469_ to their delayed
 * effects.
 */
package net.OBTETEC.themoonscall.entity.custom;

import java.util.UUID;

import net.OBTETEC.themoonscall.particle.ModParticles;
import net.OBTETEC.themoonscall.sound.ModSounds;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class CelestialHarbingerEntity extends Animal implements NeutralMob, GeoEntity {
    // Synced Data
    public static final EntityDataAccessor<Boolean> INTERACTING = SynchedEntityData.m_135353_(CelestialHarbingerEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> ATTACK_STATE = SynchedEntityData.m_135353_(CelestialHarbingerEntity.class, EntityDataSerializers.f_135028_);
    // Synced so that the client's walk animation sees the anger too
    private static final EntityDataAccessor<Integer> ANGER_TIME = SynchedEntityData.m_135353_(CelestialHarbingerEntity.class, EntityDataSerializers.f_135028_);

    // Animations
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Walk and idle loop until replaced, while interact and attack play once. The latter two are
     * fired by name through the triggerable keys registered in registerControllers.
     */
    private static final RawAnimation WALK_ANIM   = RawAnimation.begin().thenLoop("celestial_harbinger.walking");
    private static final RawAnimation INTERACT_ANIM = RawAnimation.begin().thenPlay("celestial_harbinger.interact");
    private static final RawAnimation ATTACK_ANIM = RawAnimation.begin().thenPlay("celestial_harbinger.attack");
    private static final RawAnimation IDLE_ANIM   = RawAnimation.begin().thenLoop("celestial_harbinger.idle");

    // Timers
    private int ambientSoundCooldown;
    /**
     * Counts up while INTERACTING is true, on the side where f_46443_ is false, and clears the
     * flag once it passes 10.
     */
    private int interactAnimTimer;
    private int attackAnimTimer;
    /**
     * Set to 1200 by a successful feed and counted down by m_8107_; while it is above zero,
     * m_6071_ returns FAIL.
     */
    private int interactCooldown;

    // Anger & Targeting
    private int attackCooldown;
    private static final UniformInt ANGER_TIME_RANGE = TimeUtil.m_145020_(20, 39);
    private UUID angerTarget;
    /**
     * attackTickDelay and attackTargetEntity together hold a pending hit: m_7327_ fills them and
     * m_8107_ delivers the hit when the delay reaches zero.
     */
    private int attackTickDelay;
    private LivingEntity attackTargetEntity;

    public CelestialHarbingerEntity(EntityType<? extends Animal> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Every accessor gets its default here, before the get and set calls made elsewhere in
        // this class can read or write it.
        this.f_19804_.m_135372_(INTERACTING, false);
        this.f_19804_.m_135372_(ATTACK_STATE, 0);
        this.f_19804_.m_135372_(ANGER_TIME, 0);
    }

    @Override
    public boolean m_6094_() { return false; } // not pushable

    @Override
    protected void m_7324_(Entity entity) {
        // does not push other entities
    }

    @Override
    public boolean m_6898_(ItemStack pStack) {
        return false;
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel pLevel, AgeableMob pOtherParent) {
        return null; // no breeding
    }

    @Override public int m_6784_() { return this.f_19804_.m_135370_(ANGER_TIME); }
    @Override public void m_7870_(int time) { this.f_19804_.m_135381_(ANGER_TIME, time); }
    @Nullable @Override public UUID m_6120_() { return this.angerTarget; }
    @Override public void m_6925_(@Nullable UUID target) { this.angerTarget = target; }
    /**
     * Draws a random value from ANGER_TIME_RANGE using f_19796_ and stores it through m_7870_, so
     * the synced ANGER_TIME restarts whenever this is called.
     */
    @Override public void m_6825_() { this.m_7870_(ANGER_TIME_RANGE.m_214085_(this.f_19796_)); }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }

    @Override
    protected void m_8099_() {
        // Lower numbers take priority in the goal selectors, so FloatGoal outranks melee, and
        // melee outranks strolling.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.0, false));
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 1.25));

        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        // Targets Player instances, filtered by m_21674_ as the predicate; HurtByTargetGoal at
        // priority 1 is checked before this.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Animal.m_21552_()
                .m_22268_(Attributes.f_22281_, 5.0)
                .m_22268_(Attributes.f_22282_, 1.0)
                .m_22268_(Attributes.f_22283_, 0.3)
                .m_22268_(Attributes.f_22276_, 30.0)
                .m_22268_(Attributes.f_22279_, 0.1)
                .m_22268_(Attributes.f_22277_, 16.0);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The five-tick transition smooths switches between the looping animations; "interact" and
        // "attack" must match the names passed to triggerAnim.
        controllers.add(new AnimationController<>(this, "animation_controller", 5, this::predicateAnimation)
                .triggerableAnim("interact", INTERACT_ANIM)
                .triggerableAnim("attack", ATTACK_ANIM));
    }

    private <E extends GeoEntity> PlayState predicateAnimation(AnimationState<E> state) {
        AnimationController<?> controller = state.getController();
        // Speed is reset on each call so that the 2.5 set for angry walking does not carry over
        // into the interact or idle animation.
        controller.setAnimationSpeed(1.0);

        // Interact overrides all
        if (this.f_19804_.m_135370_(INTERACTING)) {
            controller.setAnimation(INTERACT_ANIM);
            return PlayState.CONTINUE;
        }

        // Check movement
        boolean moving = this.m_20184_().m_165925_() > 1.0E-6;
        if (moving) {
            controller.setAnimation(WALK_ANIM);
            controller.setAnimationSpeed(this.m_6784_() > 0 ? 2.5 : 1.0);
        } else {
            controller.setAnimation(IDLE_ANIM);
        }

        return PlayState.CONTINUE;
    }

    @Override
    public boolean m_7327_(Entity target) {
        // After a successful call the cooldown is 40 and m_8107_ lowers it by one per call, so the
        // next m_7327_ returns true only after 40 more calls. It returns true on both sides, but
        // only the side where f_46443_ is false schedules the hit.
        if (attackCooldown == 0) {
            if (!this.m_9236_().f_46443_) {
                this.triggerAnim("animation_controller", "attack");
                // Non-living targets are stored as null, so the delayed hit in m_8107_ is skipped
                // for them.
                this.attackTargetEntity = target instanceof LivingEntity living ? living : null;
                this.attackTickDelay = 5;
            }
            attackCooldown = 40;
            return true;
        }
        return false;
    }

    @Override
    public void m_8107_() {
        super.m_8107_();

        // handle timers
        if (attackAnimTimer > 0) {
            attackAnimTimer--;
            if (attackAnimTimer == 0) this.f_19804_.m_135381_(ATTACK_STATE, 0);
        }
        if (attackCooldown > 0) attackCooldown--;
        if (attackTickDelay > 0) {
            attackTickDelay--;
            // With a delay of 5, the parent's m_7327_ runs on the fifth m_8107_ call after the
            // attack, and clearing the target prevents a repeat hit.
            if (attackTickDelay == 0 && attackTargetEntity != null) {
                super.m_7327_(attackTargetEntity);
                attackTargetEntity = null;
            }
        }
        if (interactCooldown > 0) interactCooldown--;

        // clear interact
        if (!this.m_9236_().f_46443_ && this.f_19804_.m_135370_(INTERACTING)) {
            // Starting from 0, the eleventh call raises the timer to 11, so INTERACTING stays true
            // for 11 calls before it is cleared.
            interactAnimTimer++;
            if (interactAnimTimer > 10) {
                this.f_19804_.m_135381_(INTERACTING, false);
                interactAnimTimer = 0;
            }
        }

        // particle
        if (this.m_9236_().f_46443_
                && this.f_19804_.m_135370_(INTERACTING)
                && this.f_19797_ % 2 == 0) {
            // x and z are jittered around the entity by a random factor of m_20205_, and y sits at
            // 0.8 of m_20206_ above m_20186_. Spawning only when f_19797_ is even halves the
            // particle rate.
            double x = this.m_20185_() + (f_19796_.m_188500_() - 0.5) * this.m_20205_();
            double y = this.m_20186_() + this.m_20206_() * 0.8;
            double z = this.m_20189_() + (f_19796_.m_188500_() - 0.5) * this.m_20205_();
            this.m_9236_().m_7106_(
                    ModParticles.GREYGLINT.get(),
                    x, y, z,
                    0.0, 0.05, 0.0
            );
        }

        // ambient sounds
        if (!this.m_9236_().f_46443_) {
            // Once the cooldown is zero, each call has a 1 in 400 chance to pass and then a coin
            // flip to play the sound. Either way the cooldown resets to 300, so a skipped sound
            // still waits the full cooldown.
            if (ambientSoundCooldown > 0) {
                ambientSoundCooldown--;
            } else if (this.f_19796_.m_188503_(400) == 0) {
                if (this.f_19796_.m_188499_()) {
                    this.m_9236_().m_5594_(
                            null,
                            this.m_20183_(),
                            ModSounds.BEAR_AMBIENT.get(),
                            SoundSource.NEUTRAL,
                            1.0F,
                            1.0F
                    );
                }
                ambientSoundCooldown = 300;
            }
            // Counts the anger time down, so the entity calms down once it runs out.
            this.m_21666_((ServerLevel) this.m_9236_(), false);
            // The base value follows the anger state on every call: 0.25 while angry, otherwise
            // 0.1, which matches the value this attribute gets in createAttributes.
            this.m_21051_(Attributes.f_22279_)
                    .m_22100_(this.m_6784_() > 0 ? 0.25 : 0.1);
        }
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        if (!this.m_9236_().f_46443_) {
            ItemStack stack = player.m_21120_(hand);
            // Any one of three item types counts as a valid feed.
            boolean validItem = stack.m_150930_(Items.f_42780_)
                    || stack.m_150930_(Items.f_42527_)
                    || stack.m_150930_(Items.f_42526_);
            // Feeding also requires the entity to be on the ground (m_20096_), outside water
            // (m_20069_) and with m_165925_ of its motion below 1.0E-6.
            boolean idleGround = this.m_20096_()
                    && !this.m_20069_()
                    && this.m_20184_().m_165925_() < 1.0E-6;
            // The cooldown is checked before the item, so during the 1200-call wait every use
            // returns FAIL, even with an invalid item, and never reaches the parent's handling.
            if (interactCooldown > 0) {
                return InteractionResult.FAIL;
            }
            if (validItem && idleGround) {
                // Players for whom m_7500_ is true keep their stack; others lose one item.
                if (!player.m_7500_()) stack.m_41774_(1);
                this.triggerAnim("animation_controller", "interact");
                this.f_19804_.m_135381_(INTERACTING, true);
                interactAnimTimer = 0;
                interactCooldown = 1200;
                return InteractionResult.SUCCESS;
            }
        }
        // Reached when feeding fails its conditions, and always on the side where f_46443_ is
        // true.
        return super.m_6071_(player, hand);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // The parent's result is returned unchanged, and the anger below is applied even when that
        // result is false.
        boolean result = super.m_6469_(source, amount);
        if (!this.m_9236_().f_46443_) {
            if (source.m_7639_() instanceof Player player) {
                this.m_6925_(player.m_20148_());
                // A player attacker becomes the anger target by UUID, and the anger time is
                // redrawn on every hit. The sound then has a 1 in 3 chance, at volume 2.0.
                this.m_6825_();

                if (this.f_19796_.m_188503_(3) == 0) {
                    this.m_9236_().m_5594_(
                            null,
                            this.m_20183_(),
                            ModSounds.BEAR_ATTACK.get(),
                            SoundSource.NEUTRAL,
                            2.0F,
                            1.0F
                    );
                }
            }
        }
        return result;
    }

    @Override
    protected ResourceLocation m_7582_() {
        return ResourceLocation.fromNamespaceAndPath("themoonscall", "entities/celestial_harbinger");
    }

    @Override
    public void m_6667_(DamageSource source) {
        super.m_6667_(source);
        if (!m_9236_().m_5776_()) {
            ServerLevel serverLevel = (ServerLevel) m_9236_();
            LivingEntity lastHurtByMob = this.m_21188_();
            if (lastHurtByMob instanceof Player) {
                // Experience drops only when m_21188_ is a Player; the amount is 1 plus a random
                // draw bounded by 5.
                int xpAmount = 1 + f_19796_.m_188503_(5);
                ExperienceOrb.m_147082_(serverLevel, this.m_20182_(), xpAmount);
            }
        }
    }
}
