/*
 * Defines a small flying animal that plays a looping GeckoLib flight animation and can be fed one
 * item, which spends it, sends particles and blocks further feeding until interactCooldown, set to
 * 1200 in m_6071_, has been counted down by m_6075_. The two methods share that field, so m_6071_
 * only acts again once m_6075_ has run 1200 times. Movement comes from the flying move control set
 * up in the constructor, the FlyingPathNavigation from m_6037_ and the goals added in m_8099_.
 * When a player is the killer, a small random experience orb is added at death.
 */
package net.OBTETEC.themoonscall.entity.custom;

import net.OBTETEC.themoonscall.particle.ModParticles;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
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
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class CelestialEmberEntity extends Animal implements GeoEntity {

    /**
     * Boolean accessor registered against this class; m_8097_ gives it a starting value of false.
     */
    public static final EntityDataAccessor<Boolean> INTERACTING =
            SynchedEntityData.m_135353_(CelestialEmberEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Built once and shared by every instance; the controller in registerControllers sets it on
     * every evaluation.
     */
    private static final RawAnimation FLIGHT_ANIM = RawAnimation.begin().thenLoop("celestial_ember_flight");
    /**
     * Per-instance GeckoLib cache created with this entity as its owner and returned by
     * getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    // Re-interaction cooldown in ticks
    private int interactCooldown = 0;

    public CelestialEmberEntity(EntityType<? extends Animal> type, Level world) {
        super(type, world);
        // The 20 and true arguments give the flying control its turn limit and hover flag; it
        // works with the FlyingPathNavigation returned by m_6037_ so path steps are followed in
        // the air.
        this.f_21342_ = new FlyingMoveControl(this, 20, true);
        this.f_21364_ = 0;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // The super call runs first so the inherited entries are in place before INTERACTING is
        // added with false.
        this.f_19804_.m_135372_(INTERACTING, false);
    }

    @Override
    protected PathNavigation m_6037_(Level level) {
        return new FlyingPathNavigation(this, level);
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    @Override
    public boolean m_142535_(float fallDistance, float damageMultiplier, DamageSource source) {
        return false;
    }

    // Count down the interaction cooldown
    @Override
    public void m_6075_() {
        // The inherited update runs first, then the cooldown drops by one per call and stops at
        // zero, so the 1200 set in m_6071_ clears after 1200 calls and never goes negative.
        super.m_6075_();
        if (interactCooldown > 0) {
            interactCooldown--;
        }
    }

    @Override
    protected void m_8099_() {
        // Lower numbers win: FloatGoal at 0 outranks random flying at 1, and PanicGoal at 2 ranks
        // below both.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // 0.8 is the speed modifier passed for random flight moves.
        this.f_21345_.m_25352_(1, new WaterAvoidingRandomFlyingGoal(this, 0.8));
        this.f_21345_.m_25352_(2, new PanicGoal(this, 1.0D));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the base Mob builder and overrides two attributes with 2.0 and 0.4.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 2.0)
                .m_22268_(Attributes.f_22280_, 0.4);
    }

    @Override
    public boolean m_6898_(ItemStack stack) {
        // Rejects every stack, whatever it holds.
        return false;
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // When f_46443_ is true the whole block is skipped and the method returns SUCCESS.
        if (!this.m_9236_().f_46443_) {
            ItemStack itemStack = player.m_21120_(hand);
            boolean validItem = itemStack.m_150930_(Items.f_151079_);

            // Prevent quick re-interaction but don't consume item
            if (interactCooldown > 0) {
                // The cooldown check comes before the item check, so during cooldown every stack,
                // valid or not, gets FAIL and is left untouched.
                return InteractionResult.FAIL;
            }

            if (validItem) {
                // Consume 1 item if not in creative
                if (!player.m_7500_()) {
                    // The stack shrinks by one unless m_7500_ is true for the player; the cooldown
                    // below is set either way.
                    itemStack.m_41774_(1);
                }

                // Reset cooldown to 60 seconds
                this.interactCooldown = 1200;

                // The pattern match also supplies the ServerLevel needed to send particles; for
                // any other level type the item is still spent and the cooldown still set.
                if (this.m_9236_() instanceof ServerLevel serverLevel) {
                    for (int i = 0; i < 5; i++) {
                        // Each of the five sends gets its own spread from (r - 0.5) * 0.2 for X
                        // and Z and r * 0.2 + 0.1 for Y; for example r = 0.75 gives an X offset of
                        // 0.05 and a Y offset of 0.25.
                        double offsetX = (this.f_19796_.m_188500_() - 0.5) * 0.2;
                        double offsetY = this.f_19796_.m_188500_() * 0.2 + 0.1;
                        double offsetZ = (this.f_19796_.m_188500_() - 0.5) * 0.2;

                        // One GREYGLINT particle half a block above the entity, with count 1, the
                        // three offsets and 0.01 as the trailing arguments.
                        serverLevel.m_8767_(
                                ModParticles.GREYGLINT.get(),
                                this.m_20185_(),
                                this.m_20186_() + 0.5,
                                this.m_20189_(),
                                1,
                                offsetX, offsetY, offsetZ,
                                0.01
                        );
                    }
                }

            }
        }
        // Reached with a valid item, with any other item, and when the server block is skipped;
        // only the cooldown path returns FAIL.
        return InteractionResult.SUCCESS;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The same loop is set on every evaluation and CONTINUE is returned, so the flight
        // animation never stops; 0 is the transition length.
        controllers.add(new AnimationController<>(this, "controller", 0, state -> {
            state.setAnimation(FLIGHT_ANIM);
            return PlayState.CONTINUE;
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    protected ResourceLocation m_7582_() {
        return ResourceLocation.fromNamespaceAndPath("themoonscall", "entities/celestial_ember");
    }

    // Award extra XP on death
    @Override
    public void m_6667_(DamageSource source) {
        // Inherited death handling runs before the extra orb is added.
        super.m_6667_(source);

        // The ServerLevel cast on the next line relies on this check.
        if (!this.m_9236_().m_5776_()) {
            ServerLevel serverLevel = (ServerLevel) this.m_9236_();
            LivingEntity attacker = this.m_21188_();

            // Only drop XP if killed by a player
            if (attacker instanceof Player) {
                int minXP = 0;
                int maxXP = 2;
                // The bound is maxXP - minXP + 1 = 3, so the result spans three values starting at
                // minXP; raising minXP shifts the range without changing its width, and an orb
                // worth 0 can be dropped.
                int xp = minXP + this.f_19796_.m_188503_(maxXP - minXP + 1); // random between 0-2
                ExperienceOrb.m_147082_(serverLevel, this.m_20182_(), xp);
            }
        }
    }

    // Disable breeding
    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) {
        return null; // prevent breeding
    }
}
