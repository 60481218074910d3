/*
 * Defines a neutral animal that cannot breed, plays GeckoLib animations, reacts to players using
 * one of two items, and fights back against a player who hurts it. Three synced values connect
 * server logic to client animation. The interact handler, damage handler and per-tick update write
 * INTERACTING, ANGER_TIME and ATTACK_STATE on the server, and the animation predicate reads them
 * to choose an attack, interact, walk or idle clip. Anger is a countdown in ticks tied to the
 * stored attacker UUID. While it runs, the gated melee goal and player targeting are active and
 * speed rises; when it reaches zero, every target is cleared.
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
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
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

public class CelestialHeraldEntity extends Animal implements NeutralMob, GeoEntity {
    /**
     * Set on the server when an accepted item is used and cleared after the 80-tick hold in
     * m_8107_; clients read it to hold the interact clip and spawn particles.
     */
    public static final EntityDataAccessor<Boolean> INTERACTING = SynchedEntityData.m_135353_(CelestialHeraldEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Remaining anger in ticks, where zero means calm; it is synced so clients can speed up the
     * walk cycle while angry.
     */
    private static final EntityDataAccessor<Integer> ANGER_TIME = SynchedEntityData.m_135353_(CelestialHeraldEntity.class, EntityDataSerializers.f_135028_);
    /**
     * 0 means no attack clip; 1 or 2 says which attack clip the predicate holds until m_8107_
     * resets it to 0.
     */
    private static final EntityDataAccessor<Integer> ATTACK_STATE = SynchedEntityData.m_135353_(CelestialHeraldEntity.class, EntityDataSerializers.f_135028_);

    /**
     * UUID of the player that last hurt the herald; only this entity counts as a target, and it is
     * cleared when anger reaches zero. It is not synced.
     */
    private UUID angerTarget;

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private static final RawAnimation IDLE_ANIM = RawAnimation.begin().thenLoop("celestial_herald.idle");
    private static final RawAnimation WALK_ANIM = RawAnimation.begin().thenLoop("celestial_herald.walk");
    private static final RawAnimation INTERACT_ANIM = RawAnimation.begin().thenPlay("celestial_herald.interact");
    private static final RawAnimation ATTACK_ANIM1 = RawAnimation.begin().thenPlay("celestial_herald.attack1");
    private static final RawAnimation ATTACK_ANIM2 = RawAnimation.begin().thenPlay("celestial_herald.attack2");

    /**
     * Server ticks left before the random ambient-sound roll may run again.
     */
    private int ambientSoundCooldown = 0;
    /**
     * Ticks the interact hold has lasted so far.
     */
    private int interactAnimTimer = 0;
    /**
     * Ticks before another item interaction is accepted; set to 1200 on success.
     */
    private int interactCooldown = 0;
    /**
     * Anger state from the previous tick, used to spot the tick on which anger ends.
     */
    private boolean wasAngry = false;

    public CelestialHeraldEntity(EntityType<? extends CelestialHeraldEntity> type, Level level) {
        super(type, level);
    }

    @Nullable
    @Override
    public net.minecraft.world.entity.AgeableMob m_142606_(ServerLevel pLevel, net.minecraft.world.entity.AgeableMob pOtherParent) {
        // No offspring is produced for any partner.
        return null;
    }

    @Override
    protected void m_8097_() {
        // Each synced key needs its default here before it is read: not interacting, no anger, no
        // attack clip.
        super.m_8097_();
        this.f_19804_.m_135372_(INTERACTING, false);
        this.f_19804_.m_135372_(ANGER_TIME, 0);
        this.f_19804_.m_135372_(ATTACK_STATE, 0);
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    @Override
    protected void m_7324_(Entity entity) {}

    @Override
    public int m_6784_() {
        return this.f_19804_.m_135370_(ANGER_TIME);
    }

    @Override
    public void m_7870_(int time) {
        this.f_19804_.m_135381_(ANGER_TIME, time);
    }

    @Override
    public void m_6825_() {
        // Starts a fresh countdown of 400 plus a draw below 400, so 400 to 799 ticks; a repeat hit
        // restarts it rather than adding to it.
        this.m_7870_(400 + this.f_19796_.m_188503_(400));
    }

    @Nullable
    @Override
    public UUID m_6120_() {
        return this.angerTarget;
    }

    @Override
    public void m_6925_(@Nullable UUID uuid) {
        this.angerTarget = uuid;
    }

    /**
     * Lowers anger by one per call and forgets the target on the call that reaches zero; at zero
     * it does nothing. m_8107_ calls it once per server tick, and onlyTamed is ignored.
     */
    @Override
    public void m_21666_(ServerLevel level, boolean onlyTamed) {
        int time = this.m_6784_();
        if (time > 0) {
            this.m_7870_(time - 1);
            if (this.m_6784_() == 0) {
                this.m_6925_(null);
            }
        }
    }

    @Override
    public boolean m_21674_(LivingEntity target) {
        // A target qualifies only while anger is above zero and its UUID equals the stored
        // attacker, so other players are never picked.
        return this.m_6784_() > 0 && this.m_6120_() != null && this.m_6120_().equals(target.m_20148_());
    }

    /**
     * Melee chase at 1.2 speed with the true follow flag, gated by anger so it neither starts nor
     * continues once the countdown is zero.
     */
    public static class HeraldAttackGoal extends MeleeAttackGoal {
        private final CelestialHeraldEntity herald;

        public HeraldAttackGoal(CelestialHeraldEntity herald) {
            super(herald, 1.2, true);
            this.herald = herald;
        }

        @Override
        public boolean m_8036_() {
            return herald.m_6784_() > 0 && super.m_8036_();
        }

        @Override
        public boolean m_8045_() {
            return herald.m_6784_() > 0 && super.m_8045_();
        }
    }

    @Override
    protected void m_8099_() {
        // Lower priority numbers run first. Player targeting uses m_21674_ as its filter, so it
        // can only pick the recorded attacker while angry.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new HeraldAttackGoal(this));
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 1.25));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // The f_22279_ value of 0.1 is the one m_8107_ switches to 0.25 while angry and back to
        // 0.1 when calm.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22281_, 6)
                .m_22268_(Attributes.f_22282_, 2)
                .m_22268_(Attributes.f_22283_, 0.8)
                .m_22268_(Attributes.f_22276_, 30.0)
                .m_22268_(Attributes.f_22279_, 0.1)
                .m_22268_(Attributes.f_22277_, 16.0);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // One controller with a 5-tick transition; the interact handler and
        // triggerRandomAttackAnimation fire the triggerable clips by name.
        controllers.add(
                new AnimationController<>(this, "animation_controller", 5, this::predicateAnimation)
                        .triggerableAnim("interact", INTERACT_ANIM)
                        .triggerableAnim("attack1", ATTACK_ANIM1)
                        .triggerableAnim("attack2", ATTACK_ANIM2)
        );
    }

    private <E extends GeoEntity> PlayState predicateAnimation(AnimationState<E> state) {
        // Only the angry walk below plays faster.
        state.getController().setAnimationSpeed(1.0);
        // Priority: an attack state beats interacting, which beats walking, which beats idle.
        int attackState = this.f_19804_.m_135370_(ATTACK_STATE);
        if (attackState == 1) {
            state.getController().setAnimation(ATTACK_ANIM1);
            return PlayState.CONTINUE;
        } else if (attackState == 2) {
            state.getController().setAnimation(ATTACK_ANIM2);
            return PlayState.CONTINUE;
        }

        if (this.f_19804_.m_135370_(INTERACTING)) {
            state.getController().setAnimation(INTERACT_ANIM);
            return PlayState.CONTINUE;
        }

        // Motion counts as walking once m_165925_ of the velocity exceeds 1.0E-6, so even slight
        // drift plays the walk clip.
        boolean moving = this.m_20184_().m_165925_() > 1.0E-6;
        AnimationController<?> controller = state.getController();

        if (moving) {
            controller.setAnimation(WALK_ANIM);
            // Angry herald walks faster, so speed the walk cycle up to match
            controller.setAnimationSpeed(this.m_6784_() > 0 ? 2.5 : 1.0);
        } else {
            controller.setAnimation(IDLE_ANIM);
        }

        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // Server only. During the cooldown every interaction fails, whatever is held; otherwise
        // the parent handles anything that is not an accepted item used while grounded, out of
        // water and still.
        if (!this.m_9236_().f_46443_) {
            ItemStack itemStack = player.m_21120_(hand);
            boolean validItem = itemStack.m_150930_(Items.f_42780_) || itemStack.m_150930_(Items.f_42410_);
            boolean idleGround = this.m_20096_() && !this.m_20069_() && this.m_20184_().m_165925_() < 1.0E-6;

            if (interactCooldown > 0) {
                return InteractionResult.FAIL;
            }

            if (validItem && idleGround) {
                // One item is used up unless m_7500_ holds for the player.
                if (!player.m_7500_()) {
                    itemStack.m_41774_(1);
                }

                this.triggerAnim("animation_controller", "interact");
                this.f_19804_.m_135381_(INTERACTING, true);
                // Restarts the 80-tick hold that m_8107_ counts up.
                this.interactAnimTimer = 0;
                // 1200 ticks must pass before the next accepted interaction.
                this.interactCooldown = 1200;
                return InteractionResult.SUCCESS;
            }
        }
        return super.m_6071_(player, hand);
    }

    public void triggerRandomAttackAnimation() {
        // Equal odds of clip 1 or 2; the synced value lets clients hold the same clip the server
        // triggered.
        int pick = this.f_19796_.m_188499_() ? 1 : 2;
        this.f_19804_.m_135381_(ATTACK_STATE, pick);
        if (pick == 1) {
            this.triggerAnim("animation_controller", "attack1");
        } else {
            this.triggerAnim("animation_controller", "attack2");
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Parent damage runs first, and its result is returned unchanged. The anger and sound
        // steps below run even if the parent rejected the damage.
        boolean result = super.m_6469_(source, amount);
        if (!this.m_9236_().f_46443_) {
            // A player source is recorded and anger restarts, so each new player hit takes over as
            // target.
            if (source.m_7639_() instanceof Player player) {
                this.m_6925_(player.m_20148_());
                this.m_6825_();
            }
            // About one hit in three plays the attack sound at volume 2.
            if (this.f_19796_.m_188503_(3) == 0) {
                this.m_9236_().m_5594_(
                        null,
                        this.m_20183_(),
                        ModSounds.DEER_ATTACK.get(),
                        net.minecraft.sounds.SoundSource.NEUTRAL,
                        2.0F,
                        1.0F
                );
            }
        }
        return result;
    }

    @Override
    public void m_8107_() {
        // Runs each tick on both sides. Cooldown and attack-state reset run everywhere, particles
        // only on clients, and the hold, sounds, anger, speed and attack triggering only on the
        // server.
        super.m_8107_();
        boolean interacting = this.f_19804_.m_135370_(INTERACTING);

        if (this.interactCooldown > 0) {
            this.interactCooldown--;
        }

        // Hold the herald in place while the interact animation plays
        if (!this.m_9236_().f_46443_ && interacting) {
            // Stopping the path and setting the move target to its own position at speed 0 keeps
            // it still during the hold.
            this.m_21573_().m_26573_();
            this.m_21566_().m_6849_(this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0);
            this.interactAnimTimer++;
            // The timer counts 1 to 81 before it exceeds 80, so the flag clears on the 81st held
            // tick.
            if (this.interactAnimTimer > 80) {
                this.f_19804_.m_135381_(INTERACTING, false);
                this.interactAnimTimer = 0;
            }
        }

        // Cleared on the next tick count divisible by 15, so a clip is held 1 to 15 ticks
        // depending on when it started; for example, a clip set at tick 31 clears at 45.
        if (this.f_19804_.m_135370_(ATTACK_STATE) != 0 && this.f_19797_ % 15 == 0) {
            this.f_19804_.m_135381_(ATTACK_STATE, 0);
        }

        // Every third tick, one particle appears at a random spot within the body width, at 1.3
        // times the height, drifting up at 0.05.
        if (this.m_9236_().f_46443_ && interacting && this.f_19797_ % 3 == 0) {
            double x = this.m_20185_() + (this.f_19796_.m_188500_() - 0.5) * this.m_20205_();
            double y = this.m_20186_() + this.m_20206_() * 1.3;
            double z = this.m_20189_() + (this.f_19796_.m_188500_() - 0.5) * this.m_20205_();
            this.m_9236_().m_7106_(ModParticles.GREYGLINT.get(), x, y, z, 0.0, 0.05, 0.0);
        }

        if (!this.m_9236_().f_46443_) {
            if (this.ambientSoundCooldown > 0) {
                this.ambientSoundCooldown--;
            } else if (this.f_19796_.m_188503_(400) == 0) {
                if (this.f_19796_.m_188499_()) {
                    this.m_9236_().m_5594_(
                            null,
                            this.m_20183_(),
                            ModSounds.DEER_AMBIENT.get(),
                            net.minecraft.sounds.SoundSource.NEUTRAL,
                            2.0F,
                            1.0F
                    );
                }
                this.ambientSoundCooldown = 300;
            }

            // The only place anger counts down during the tick.
            this.m_21666_((ServerLevel) this.m_9236_(), false);

            boolean angry = this.m_6784_() > 0;

            // Anger just ran out: drop every target and stop chasing
            if (!angry && this.wasAngry) {
                this.m_6925_(null);
                this.m_6703_(null);
                this.m_21335_(null);
                this.m_6710_(null);
                this.m_21573_().m_26573_();
            }

            // Saved after the check so the clear-out above runs once, on the tick anger ends, not
            // on every calm tick.
            this.wasAngry = angry;

            // Set every tick rather than on change, so speed follows ANGER_TIME whoever changed
            // it.
            if (this.m_6784_() > 0) {
                this.m_21051_(Attributes.f_22279_).m_22100_(0.25);
            } else {
                this.m_21051_(Attributes.f_22279_).m_22100_(0.1);
            }

            LivingEntity target = this.m_5448_();
            // Starts a clip only for the angry target within a squared distance of 4.0 by
            // m_20280_, and only when no clip is held, so a swing is not restarted midway.
            if (target != null && m_21674_(target) && this.m_20280_(target) <= 4.0 && this.f_19804_.m_135370_(ATTACK_STATE) == 0) {
                triggerRandomAttackAnimation();
            }
        }
    }

    @Override
    public boolean m_6898_(ItemStack pStack) {
        return false;
    }

    @Override
    protected ResourceLocation m_7582_() {
        return ResourceLocation.fromNamespaceAndPath("themoonscall", "entities/celestial_herald");
    }

    @Override
    public void m_6667_(DamageSource source) {
        // Parent death handling runs first. Then, on the server only, an extra orb is dropped when
        // m_21188_ gives a player.
        super.m_6667_(source);
        if (!this.m_9236_().m_5776_()) {
            ServerLevel serverLevel = (ServerLevel) this.m_9236_();
            LivingEntity attacker = this.m_21188_();
            if (attacker instanceof Player) {
                int minXP = 1;
                int maxXP = 5;
                // 1 plus a draw below 5 gives 1 to 5; for example, a draw of 3 yields 4
                // experience.
                int xp = minXP + this.f_19796_.m_188503_(maxXP - minXP + 1);
                ExperienceOrb.m_147082_(serverLevel, this.m_20182_(), xp);
            }
        }
    }
}
