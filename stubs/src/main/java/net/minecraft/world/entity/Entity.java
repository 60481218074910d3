// Part of the stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;

public abstract class Entity implements ICapabilityProvider {
    public final EntityType<?> type;
    public Level level;
    public double x, y, z;
    public float yRot, xRot, width, height;
    public Vec3 motion = Vec3.f_82478_;
    public boolean onGround, noGravity, removed, shiftKeyDown, sprinting;
    public UUID uuid = UUID.randomUUID();
    public int f_19797_; // tickCount
    public float f_19789_; // fallDistance
    public boolean f_19864_; // hurtMarked
    public final RandomSource f_19796_ = RandomSource.m_216327_(); // random
    public final SynchedEntityData f_19804_; // entityData
    private final CompoundTag persistentData = new CompoundTag();
    public final Map<ResourceLocation, ICapabilityProvider> capabilityProviders = new LinkedHashMap<>(); // filled from AttachCapabilitiesEvent when the entity is made

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        if (type != null) { width = type.width; height = type.height; }
        f_19804_ = new SynchedEntityData(this);
        m_8097_();
        AttachCapabilitiesEvent<Entity> attach = new AttachCapabilitiesEvent<>(Entity.class, this);
        MinecraftForge.EVENT_BUS.post(attach);
        capabilityProviders.putAll(attach.getCapabilities());
    }

    protected abstract void m_8097_(); // defineSynchedData

    public Level m_9236_() { return level; } // level
    public double m_20185_() { return x; } // getX
    public double m_20186_() { return y; } // getY
    public double m_20189_() { return z; } // getZ
    public Vec3 m_20182_() { return new Vec3(x, y, z); } // position
    public BlockPos m_20183_() { return BlockPos.m_274561_(x, y, z); } // blockPosition
    public AABB m_20191_() { return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2); } // getBoundingBox
    public Vec3 m_20184_() { return motion; } // getDeltaMovement
    public void m_20256_(Vec3 v) { motion = v; } // setDeltaMovement
    public void m_20334_(double dx, double dy, double dz) { motion = new Vec3(dx, dy, dz); } // setDeltaMovement
    public float m_146908_() { return yRot; } // getYRot
    public float m_146909_() { return xRot; } // getXRot
    public void m_146922_(float r) { yRot = r; } // setYRot
    public void m_146926_(float r) { xRot = r; } // setXRot
    public void m_20242_(boolean b) { noGravity = b; } // setNoGravity
    public boolean m_20096_() { return onGround; } // onGround
    public void m_6853_(boolean b) { onGround = b; } // setOnGround
    public void m_6858_(boolean b) { sprinting = b; } // setSprinting
    public boolean m_6144_() { return shiftKeyDown; } // isShiftKeyDown
    public UUID m_20148_() { return uuid; } // getUUID
    public boolean m_213877_() { return removed; } // isRemoved
    public boolean m_6084_() { return !removed; } // isAlive
    public float m_20205_() { return width; } // getBbWidth
    public float m_20206_() { return height; } // getBbHeight
    public void m_183634_() { f_19789_ = 0; } // resetFallDistance
    public void m_6021_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; } // teleportTo
    public double m_20275_(double px, double py, double pz) { return (x - px) * (x - px) + (y - py) * (y - py) + (z - pz) * (z - pz); } // distanceToSqr
    public double m_20280_(Entity e) { return m_20275_(e.x, e.y, e.z); } // distanceToSqr
    public double m_20238_(Vec3 v) { return m_20275_(v.f_82479_, v.f_82480_, v.f_82481_); } // distanceToSqr
    /**
     * Only the fluid in the block at the feet is checked, unlike Minecraft, which tracks water
     * touching the bounding box during the tick.
     */
    public boolean m_20069_() { return level.m_6425_(m_20183_()).m_205070_(FluidTags.f_13131_); } // isInWater
    public boolean m_6094_() { return false; } // isPushable
    public boolean m_6469_(DamageSource source, float amount) { return false; } // hurt
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) { return false; } // causeFallDamage
    public void m_6074_() { removed = true; } // kill
    public CompoundTag getPersistentData() { return persistentData; }

    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        for (ICapabilityProvider p : capabilityProviders.values()) {
            LazyOptional<T> found = p.getCapability(cap, side);
            if (found.isPresent()) return found;
        }
        return LazyOptional.empty();
    }

    // tick: base tick, then fall under gravity and move by the velocity
    public void m_8119_() {
        m_6075_();
        // Minecraft's Entity.tick only runs baseTick; gravity of 0.04, the move and the 0.98 drag
        // here belong to this stub alone.
        if (!noGravity) motion = motion.m_82520_(0, -0.04, 0);
        m_6478_(MoverType.SELF, motion);
        motion = motion.m_82490_(0.98);
    }

    // baseTick: counts the tick and tells the block at the feet that the entity is inside it
    public void m_6075_() {
        f_19797_++;
        BlockPos pos = m_20183_();
        BlockState in = level.m_8055_(pos);
        // Only the one block at the feet is told each tick, unlike Minecraft, which calls
        // entityInside during movement for every block the box overlaps.
        in.m_60734_().m_7892_(in, level, pos, this);
        if (m_20069_()) f_19789_ = 0;
    }

    // moveRelative: the input turned by the yaw and scaled, added to the velocity
    public void m_19920_(float amount, Vec3 input) {
        double len = input.m_82556_();
        if (len < 1.0E-7) return;
        Vec3 v = (len > 1 ? input.m_82541_() : input).m_82490_(amount);
        double s = Math.sin(Math.toRadians(yRot)), c = Math.cos(Math.toRadians(yRot));
        motion = motion.m_82520_(v.f_82479_ * c - v.f_82481_ * s, v.f_82480_, v.f_82481_ * c + v.f_82479_ * s);
    }

    // move: axis by axis, stopped by solid blocks; landing hands the fall to the block below
    public void m_6478_(MoverType type, Vec3 d) {
        double nx = x + d.f_82479_, ny = y + d.f_82480_, nz = z + d.f_82481_;
        // Single points are tested against whole blocks and the width is ignored, unlike
        // Minecraft's collision of the bounding box against block shapes.
        if ((d.f_82480_ < 0 && solid(x, ny, z)) || (d.f_82480_ > 0 && solid(x, ny + height, z))) {
            ny = d.f_82480_ < 0 ? Math.floor(ny) + 1 : y;
            motion = new Vec3(motion.f_82479_, 0, motion.f_82481_);
        }
        if (solid(nx, ny, z)) { nx = x; motion = new Vec3(0, motion.f_82480_, motion.f_82481_); }
        if (solid(nx, ny, nz)) { nz = z; motion = new Vec3(motion.f_82479_, motion.f_82480_, 0); }
        x = nx; y = ny; z = nz;
        onGround = d.f_82480_ <= 0 && solid(x, y - 1.0E-3, z);
        if (onGround) {
            BlockPos below = BlockPos.m_274561_(x, y - 1.0E-3, z);
            BlockState st = level.m_8055_(below);
            if (f_19789_ > 0) st.m_60734_().m_142072_(level, st, below, this, f_19789_);
            f_19789_ = 0;
            st.m_60734_().m_141947_(level, below, st, this);
        } else if (d.f_82480_ < 0) f_19789_ -= (float) d.f_82480_;
    }

    private boolean solid(double px, double py, double pz) { return level.m_8055_(BlockPos.m_274561_(px, py, pz)).m_280296_(); }

    /** Stand-in save of the entity: its serializable (CompoundTag) capabilities under "ForgeCaps", by key. */
    @SuppressWarnings("unchecked")
    public CompoundTag save() {
        // Writes only capabilities; Minecraft also saves position, motion, UUID and persistent
        // data under ForgeData.
        CompoundTag caps = new CompoundTag();
        capabilityProviders.forEach((key, p) -> {
            if (p instanceof INBTSerializable<?> s) caps.m_128365_(key.toString(), ((INBTSerializable<CompoundTag>) s).serializeNBT());
        });
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("ForgeCaps", caps);
        return tag;
    }

    @SuppressWarnings("unchecked")
    public void load(CompoundTag tag) {
        CompoundTag caps = tag.m_128469_("ForgeCaps");
        capabilityProviders.forEach((key, p) -> {
            if (p instanceof INBTSerializable<?> s && caps.m_128441_(key.toString())) ((INBTSerializable<CompoundTag>) s).deserializeNBT(caps.m_128469_(key.toString()));
        });
    }
}
