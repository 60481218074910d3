/*
 * Keeps energy as an int clamped to [0, max], while fractional gain and drain build up in float
 * accumulators and are applied one whole point at a time. Only drain pushes the new value to the
 * client through LunarEnergySyncHelper.
 */
package net.OBTETEC.themoonscall.capability.custom;

import java.util.HashMap;
import java.util.Map;

import net.OBTETEC.themoonscall.ability.ILunarAbility;
import net.OBTETEC.themoonscall.ability.custom.ImmortalityAbility;
import net.OBTETEC.themoonscall.network.LunarEnergySyncHelper;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.util.INBTSerializable;

public class LunarEnergy implements ILunarEnergy, INBTSerializable<CompoundTag> {

    private int lunarEnergy = 0;
    private int maxLunarEnergy = 100;

    private float tickAccumulator = 0.0f;
    private float drainAccumulator = 0.0f;

    private final Map<String, ILunarAbility> abilities = new HashMap<>();

    /**
     * Every new store starts with the Immortality ability under that key, and getAbilities hands
     * out this live map.
     */
    public LunarEnergy() {
        this.abilities.put("Immortality", new ImmortalityAbility());
    }

    public Map<String, ILunarAbility> getAbilities() {
        return abilities;
    }

    @Override public int getLunarEnergy() { return lunarEnergy; }
    @Override public int getMaxLunarEnergy() { return maxLunarEnergy; }

    @Override
    public void setMaxLunarEnergy(int amount) {
        // Floored at 1, but the current energy is not re-clamped here, so it can stay above a
        // lowered max until the next set or add.
        this.maxLunarEnergy = Math.max(1, amount);
    }

    @Override
    public void setLunarEnergy(int amount) {
        this.lunarEnergy = Math.min(maxLunarEnergy, Math.max(0, amount));
    }

    @Override
    public void addLunarEnergy(int amount) {
        // Goes through setLunarEnergy, so at 3, adding -5 gives 0, not -2.
        setLunarEnergy(this.lunarEnergy + amount);
    }

    @Override
    public void addTick(float tickFraction) {
        // At most one point is added per call and the rest carries over: 0.4 three times reaches
        // 1.2, adds 1 and leaves 0.2.
        tickAccumulator += tickFraction;
        if (tickAccumulator >= 1.0f) {
            addLunarEnergy(1);
            tickAccumulator -= 1.0f;
        }
    }

    @Override
    public void drain(ServerPlayer player, float amountPerTick) {
        drainAccumulator += amountPerTick;
        boolean changed = false;
        // Removes every whole point gathered: 2.5 per tick removes 2 and keeps 0.5, and the sync
        // is sent once, only if something was removed.
        while (drainAccumulator >= 1.0f) {
            addLunarEnergy(-1);
            drainAccumulator -= 1.0f;
            changed = true;
        }
        if (changed) {
            LunarEnergySyncHelper.sync(player);
        }
    }

    public void tickAbilities(ServerPlayer player) {
        for (ILunarAbility ability : abilities.values()) {
            ability.tick(player, this);
        }
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        // Only the current energy is written; max, both accumulators and abilities are not.
        tag.m_128405_("LunarEnergy", lunarEnergy);
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        // Assigned directly, without the clamping in setLunarEnergy.
        this.lunarEnergy = nbt.m_128451_("LunarEnergy");
    }
}
