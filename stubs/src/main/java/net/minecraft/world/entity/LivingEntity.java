// Part of the stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    public final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    public float health;
    public boolean dead;
    public float f_20883_; // yBodyRot
    public float f_20885_; // yHeadRot
    public Player f_20888_; // lastHurtByPlayer
    public float xxa, yya, zza; // strafe, up and forward input that travel turns into motion
    public LivingEntity lastHurtByMob;
    public int lastHurtByMobTick;
    public Entity lastHurtMob;
    public final ItemStack[] hands = {ItemStack.f_41583_, ItemStack.f_41583_};
    public ItemStack useItem = ItemStack.f_41583_;
    public InteractionHand usingHand = InteractionHand.MAIN_HAND;
    public int useItemRemaining;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        if (type != null && type.attributes != null) type.attributes.values.forEach((a, v) -> attributes.put(a, new AttributeInstance(a, v)));
        health = (float) attr(Attributes.f_22276_);
    }

    @Override protected void m_8097_() {}

    public AttributeInstance m_21051_(Attribute a) { return attributes.get(a); } // getAttribute
    public double attr(Attribute a) { AttributeInstance i = attributes.get(a); return i == null ? a.defaultValue : i.value; }
    public float m_21223_() { return health; } // getHealth
    public void m_21153_(float h) { health = Math.max(0, Math.min(h, (float) attr(Attributes.f_22276_))); } // setHealth
    @Override public boolean m_6084_() { return !removed && health > 0; } // isAlive
    public LivingEntity m_21188_() { return lastHurtByMob; } // getLastHurtByMob
    public void m_6703_(LivingEntity e) { lastHurtByMob = e; lastHurtByMobTick = f_19797_; } // setLastHurtByMob
    public void m_21335_(Entity e) { lastHurtMob = e; } // setLastHurtMob
    public void m_5616_(float r) { f_20885_ = r; } // setYHeadRot
    public boolean m_21515_() { return !level.f_46443_; } // isEffectiveAi
    @Override public boolean m_6094_() { return !removed; } // isPushable
    public ItemStack m_21120_(InteractionHand hand) { return hands[hand.ordinal()]; } // getItemInHand
    public void m_21008_(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; } // setItemInHand
    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); } // getMainHandItem
    public ItemStack m_21206_() { return m_21120_(InteractionHand.OFF_HAND); } // getOffhandItem
    public boolean m_6117_() { return !useItem.m_41619_(); } // isUsingItem
    public InteractionHand m_7655_() { return usingHand; } // getUsedItemHand
    public void m_21190_(InteractionHand hand) {} // broadcastBreakEvent: clients would show the held item breaking
    public int m_213860_() { return 0; } // getExperienceReward

    // startUsingItem: the held stack counts down its use duration from now on
    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || m_6117_()) return;
        useItem = stack;
        usingHand = hand;
        useItemRemaining = stack.m_41720_().m_8105_(stack);
    }

    // counts the use down; at zero the item finishes and its result goes into the hand
    private void updateUsingItem() {
        if (!m_6117_()) return;
        if (m_21120_(usingHand) != useItem) { useItem = ItemStack.f_41583_; return; }
        if (--useItemRemaining > 0) return;
        ItemStack stack = useItem;
        useItem = ItemStack.f_41583_;
        m_21008_(usingHand, stack.m_41720_().m_5922_(stack, level, this));
    }

    // hurt: LivingHurtEvent goes first and a cancelled event deals nothing
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (level.f_46443_ || !m_6084_()) return false;
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        if (source.m_7639_() instanceof LivingEntity attacker) m_6703_(attacker);
        if (source.m_7639_() instanceof Player player) f_20888_ = player;
        f_19864_ = true;
        m_21153_(health - event.getAmount());
        if (health <= 0) m_6667_(source);
        return true;
    }

    // die: a player kill drops the experience reward; a mob leaves the level
    public void m_6667_(DamageSource source) {
        if (dead) return;
        dead = true;
        if (f_20888_ != null && level instanceof ServerLevel server) ExperienceOrb.m_147082_(server, m_20182_(), m_213860_());
        if (!(this instanceof Player)) removed = true;
    }

    // causeFallDamage: one point per block fallen past three
    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        int damage = (int) Math.ceil((fallDistance - 3.0F) * multiplier);
        return damage > 0 && m_6469_(source, damage);
    }

    // tick: base tick, item use, then AI and travel
    @Override
    public void m_8119_() {
        m_6075_();
        updateUsingItem();
        if (!removed) m_8107_();
    }

    // baseTick: the attacker is forgotten 100 ticks after the hit
    @Override
    public void m_6075_() {
        super.m_6075_();
        if (lastHurtByMob != null && f_19797_ - lastHurtByMobTick > 100) lastHurtByMob = null;
    }

    // aiStep: server-side AI, travel, then pushing others
    public void m_8107_() {
        if (m_21515_()) serverAiStep();
        m_7023_(new Vec3(xxa, yya, zza));
        if (m_21515_()) for (LivingEntity e : level.m_45976_(LivingEntity.class, m_20191_())) if (e != this && e.m_6094_()) m_7324_(e);
    }

    protected void serverAiStep() {}

    // doPush: nudges the other entity away
    protected void m_7324_(Entity e) {
        double dx = e.x - x, dz = e.z - z, d = Math.max(Math.sqrt(dx * dx + dz * dz), 0.01);
        e.m_20256_(e.m_20184_().m_82520_(dx / d * 0.05, 0, dz / d * 0.05));
    }

    // travel: input turned by the yaw, move, then gravity and drag (weaker in water); tiny speeds stop
    public void m_7023_(Vec3 input) {
        m_19920_((float) attr(Attributes.f_22279_), input);
        m_6478_(MoverType.SELF, motion);
        boolean water = m_20069_();
        double drag = water ? 0.8 : onGround ? 0.6 : 0.91, gravity = noGravity ? 0 : water ? 0.02 : 0.08;
        double vx = motion.f_82479_ * drag, vy = (motion.f_82480_ - gravity) * (water ? 0.8 : 0.98), vz = motion.f_82481_ * drag;
        motion = new Vec3(Math.abs(vx) < 0.003 ? 0 : vx, Math.abs(vy) < 0.003 ? 0 : vy, Math.abs(vz) < 0.003 ? 0 : vz);
    }
}
