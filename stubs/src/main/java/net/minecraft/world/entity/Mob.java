// Part of the stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    public MoveControl f_21342_; // moveControl
    public PathNavigation f_21344_; // navigation
    public final GoalSelector f_21345_ = new GoalSelector(); // goalSelector
    public final GoalSelector f_21346_ = new GoalSelector(); // targetSelector
    public int f_21364_; // xpReward
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        f_21342_ = new MoveControl(this);
        f_21344_ = m_6037_(level);
        m_8099_();
    }

    /**
     * Only max health is added, unlike Minecraft, which also adds follow range and attack
     * knockback.
     */
    public static AttributeSupplier.Builder m_21552_() { return new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, Attributes.f_22276_.defaultValue); } // createMobAttributes
    protected PathNavigation m_6037_(Level level) { return new PathNavigation(this, level); } // createNavigation
    protected void m_8099_() {} // registerGoals
    protected ResourceLocation m_7582_() { return null; } // getDefaultLootTable
    public PathNavigation m_21573_() { return f_21344_; } // getNavigation
    public MoveControl m_21566_() { return f_21342_; } // getMoveControl
    public LivingEntity m_5448_() { return target; } // getTarget
    public void m_6710_(LivingEntity t) { target = t; } // setTarget
    @Override public int m_213860_() { return f_21364_; } // getExperienceReward
    public InteractionResult m_6071_(Player player, InteractionHand hand) { return InteractionResult.PASS; } // mobInteract

    // doHurtTarget: hits with the attack damage attribute
    public boolean m_7327_(Entity t) {
        // Only the attribute is dealt; Minecraft also adds enchantment damage, knockback and fire.
        boolean hit = t.m_6469_(new DamageSource("mob", this), (float) attr(Attributes.f_22281_));
        if (hit) m_21335_(t);
        return hit;
    }

    @Override
    protected void serverAiStep() {
        // Every selector ticks fully each tick, unlike Minecraft, which updates goals on alternate
        // ticks and also ticks look and jump control.
        f_21346_.tick();
        f_21345_.tick();
        f_21344_.tick();
        f_21342_.tick();
    }
}
