/*
 * Describes a per-player lunar energy store: a current amount bounded by a maximum, fractional
 * gain and drain per tick, a set of abilities keyed by name and ticked against the store, and NBT
 * save and load.
 */
package net.OBTETEC.themoonscall.capability.custom;

import java.util.Map;

import net.OBTETEC.themoonscall.ability.ILunarAbility;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;

public interface ILunarEnergy {
    int getLunarEnergy();
    int getMaxLunarEnergy();

    void setMaxLunarEnergy(int amount);
    void addLunarEnergy(int amount);
    void setLunarEnergy(int amount);

    void addTick(float tickFraction);
    void drain(ServerPlayer player, float amountPerTick);

    /** Ticka todas las habilidades */
    void tickAbilities(ServerPlayer player);

    /** Obtiene las habilidades por nombre */
    Map<String, ILunarAbility> getAbilities();

    CompoundTag serializeNBT();
    void deserializeNBT(CompoundTag nbt);
}
