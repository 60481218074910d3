// Part of the stand-in for Minecraft.
package net.minecraft.world.level.biome;

import net.minecraft.world.entity.EntityType;

public class MobSpawnSettings {
    public record SpawnerData(EntityType<?> entityType, int weight, int minCount, int maxCount) {}
}
