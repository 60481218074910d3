/*
 * Defines a swimming creature whose single goal picks random nearby points and passes a step
 * toward each to m_20334_, while m_7023_ moves by the current motion, damps it and turns the
 * entity to match. m_6075_ counts consecutive updates spent out of water, calling m_6074_ once 400
 * is reached, and counts down the feeding cooldown that m_6071_ sets to 1200 after one item is
 * spent and particles are sent. The goal and the movement code both gate on m_20069_, so outside
 * water the inherited movement takes over and no new targets are chosen. A player kill adds a
 * small random experience orb.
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
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class CelestialEnvoyEntity extends WaterAnimal implements GeoEntity {

    public static final EntityDataAccessor<Boolean> INTERACTING =
            SynchedEntityData.m_135353_(CelestialEnvoyEntity.class, EntityDataSerializers.f_135035_);

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Shared loop that the controller sets on every evaluation.
     */
    private static final RawAnimation SWIM_ANIM =
            RawAnimation.begin().thenLoop("celestial_envoy.swimming");

    private int interactCooldown = 0;
    /**
     * Reset to zero by any update spent in water, so only an unbroken run of 400 dry updates
     * reaches the limit.
     */
    private int outOfWaterTicks = 0; // counts how long we've been out of water

    public CelestialEnvoyEntity(EntityType<? extends WaterAnimal> type, Level level) {
        super(type, level);
        // The 85 and 10 are the turn limits and the two 0.02 values the speed factors for inside
        // and outside water.
        this.f_21342_ = new SmoothSwimmingMoveControl(this, 85, 10, 0.02F, 0.02F, true);
        // Water-bound navigation keeps planned paths in water; it is built from m_9236_ after
        // super has set up the level.
        this.f_21344_ = new WaterBoundPathNavigation(this, this.m_9236_());
        this.m_20242_(true);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(INTERACTING, false);
    }

    @Override
    public void m_7023_(Vec3 travelVector) {
        // The custom swimming path runs only when both m_21515_ and m_20069_ hold; otherwise the
        // inherited movement handles the step unchanged.
        if (this.m_21515_() && this.m_20069_()) {
            // travelVector is added at a 0.02 scale, the entity moves by its motion, and then 90
            // percent of that motion is kept for the next step.
            this.m_19920_(0.02F, travelVector);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            Vec3 motion = this.m_20184_();
            // Damping by 0.9 per step makes motion decay geometrically: 0.1 becomes 0.09, then
            // 0.081, so a push fades unless the goal renews it.
            this.m_20256_(motion.m_82542_(0.9, 0.9, 0.9));

            // Rotation only changes when the squared length exceeds 1.0E-7, so a nearly still
            // entity keeps its facing instead of snapping to an atan2 of tiny values; the vector
            // used is the one read before damping, which has the same direction.
            if (motion.m_82556_() > 1.0E-7) {
                // Yaw is atan2(z, x) in degrees minus 90: motion along +Z gives 90 - 90 = 0, and
                // motion along +X gives 0 - 90 = -90.
                float yaw = (float) Math.toDegrees(Math.atan2(motion.f_82481_, motion.f_82479_)) - 90F;
                // Pitch is the angle between the motion and the horizontal plane; equal vertical
                // and horizontal speed gives 45 degrees.
                float pitch = (float) Math.toDegrees(Math.atan2(motion.f_82480_, Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_)));
                this.m_146922_(yaw);
                this.m_146926_(pitch);
                // The two other rotation fields take the same yaw so all three agree.
                this.f_20885_ = this.m_146908_();
                this.f_20883_ = this.m_146908_();
            }
        } else {
            super.m_7023_(travelVector);
        }
    }

    @Override
    public void m_6075_() {
        super.m_6075_();

        // Check if in water
        if (!this.m_20069_()) {
            outOfWaterTicks++;
            if (outOfWaterTicks >= 400) { // 20 seconds = 400 ticks
                // The counter keeps rising past 400, so m_6074_ is called again on every further
                // dry update.
                this.m_6074_();
            }
        } else {
            // Reset the counter when back in water
            outOfWaterTicks = 0;
        }

        // Reduce interaction cooldown
        if (interactCooldown > 0) {
            interactCooldown--;
        }
    }

    @Override
    protected void m_8099_() {
        // Only goal registered, at priority 1; both of its gate checks return m_20069_, and
        // m_8056_ zeroes cooldown so the first m_8037_ picks a fresh target.
        this.f_21345_.m_25352_(1, new Goal() {
            private Vec3 targetPos;
            // Counts m_8037_ calls until the target is replaced; it is reset to 40 plus a random
            // amount after each pick.
            private int cooldown = 0;

            @Override
            public boolean m_8036_() {
                return CelestialEnvoyEntity.this.m_20069_();
            }

            @Override
            public void m_8037_() {
                // A new target is picked when the cooldown has run out, when none exists yet, or
                // when m_20238_ of the target drops below 0.5; the post-decrement tests the old
                // value, so 0 triggers a pick and is then replaced.
                if (cooldown-- <= 0 || targetPos == null || CelestialEnvoyEntity.this.m_20238_(targetPos) < 0.5) {
                    // Offsets come from (r - 0.5) times 8 for X and Z and times 2 for Y; for
                    // example r = 0.75 gives +2 on X and +0.5 on Y.
                    double x = CelestialEnvoyEntity.this.m_20185_() + (CelestialEnvoyEntity.this.f_19796_.m_188500_() - 0.5) * 8.0;
                    double y = CelestialEnvoyEntity.this.m_20186_() + (CelestialEnvoyEntity.this.f_19796_.m_188500_() - 0.5) * 2.0;
                    double z = CelestialEnvoyEntity.this.m_20189_() + (CelestialEnvoyEntity.this.f_19796_.m_188500_() - 0.5) * 8.0;
                    targetPos = new Vec3(x, y, z);
                    cooldown = 40 + CelestialEnvoyEntity.this.f_19796_.m_188503_(40);
                }

                double dx = targetPos.f_82479_ - CelestialEnvoyEntity.this.m_20185_();
                double dy = targetPos.f_82480_ - CelestialEnvoyEntity.this.m_20186_();
                double dz = targetPos.f_82481_ - CelestialEnvoyEntity.this.m_20189_();
                // Vertical speed is clamped to between -0.02 and 0.02 whatever the gap, while
                // horizontal speed is 2 percent of the gap: a target 3 blocks away on X gives
                // 0.06, and one 0.5 below gives -0.02.
                dy = Math.max(-0.02, Math.min(0.02, dy));
                dx *= 0.02;
                dz *= 0.02;

                // The three values are passed fresh on every call, so each tick the step is
                // recomputed from the current gap and shrinks as the target gets closer.
                CelestialEnvoyEntity.this.m_20334_(dx, dy, dz);
            }

            @Override
            public void m_8056_() {
                this.cooldown = 0;
            }

            @Override
            public boolean m_8045_() {
                return CelestialEnvoyEntity.this.m_20069_();
            }
        });
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Base Mob builder with three attributes overridden to 4.0, 1.0 and 8.0.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 4.0)
                .m_22268_(Attributes.f_22279_, 1.0)
                .m_22268_(Attributes.f_22277_, 8.0);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The swim loop is set on every evaluation and CONTINUE is returned, so it plays without
        // stopping.
        controllers.add(new AnimationController<>(this, "controller", 0, state -> {
            state.setAnimation(SWIM_ANIM);
            return PlayState.CONTINUE;
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // A true f_46443_ or an active cooldown returns PASS before the held stack is read, so
        // nothing is spent.
        if (this.m_9236_().f_46443_) return InteractionResult.PASS;
        if (interactCooldown > 0) return InteractionResult.PASS;

        ItemStack stack = player.m_21120_(hand);
        // Only this one item acts; any other stack falls through to the PASS at the end.
        if (stack.m_150930_(Items.f_41910_)) {
            // The stack shrinks by one unless m_7500_ is true for the player; the cooldown is set
            // in either case.
            if (!player.m_7500_()) stack.m_41774_(1);
            interactCooldown = 1200;

            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                // Three sends, each with spread from (r - 0.5) * 0.2 for X and Z and r * 0.2 + 0.1
                // for Y; r = 0.5 gives an X offset of 0 and a Y offset of 0.2.
                for (int i = 0; i < 3; i++) {
                    double offsetX = (this.f_19796_.m_188500_() - 0.5) * 0.2;
                    double offsetY = this.f_19796_.m_188500_() * 0.2 + 0.1;
                    double offsetZ = (this.f_19796_.m_188500_() - 0.5) * 0.2;
                    serverLevel.m_8767_(
                            ModParticles.GREYGLINT.get(),
                            this.m_20185_(), this.m_20186_() + 0.5, this.m_20189_(),
                            1,
                            offsetX, offsetY, offsetZ,
                            0.01
                    );
                }
            }

            return InteractionResult.SUCCESS;
        }

        return InteractionResult.PASS;
    }

    @Override
    protected ResourceLocation m_7582_() {
        return ResourceLocation.fromNamespaceAndPath("themoonscall", "entities/celestial_envoy");
    }

    // Award extra XP on death
    @Override
    public void m_6667_(DamageSource source) {
        // Inherited death handling runs before the orb is added.
        super.m_6667_(source);

        // The ServerLevel cast on the next line relies on this check.
        if (!this.m_9236_().f_46443_) {
            ServerLevel serverLevel = (ServerLevel) this.m_9236_();
            LivingEntity attacker = this.m_21188_();

            // Only drop XP if killed by a player
            if (attacker instanceof Player) {
                int xp = this.f_19796_.m_188503_(2); // random 0–1
                ExperienceOrb.m_147082_(serverLevel, this.m_20182_(), xp);
            }
        }
    }
}
