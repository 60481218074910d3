/*
 * Registers the ILunarEnergy capability, spawn placement rules for five entity types and the
 * attribute sets for the same five types. Every spawn rule uses Operation.REPLACE, so it takes the
 * place of any earlier predicate for that type. Three rules wrap Animal.m_218104_ with an extra
 * check, one uses it unchanged, and the water type uses a fluid test of its own.
 */
package net.OBTETEC.themoonscall.event;

import net.OBTETEC.themoonscall.capability.custom.ILunarEnergy;
import net.OBTETEC.themoonscall.entity.ModEntities;
import net.OBTETEC.themoonscall.entity.custom.CelestialEmberEntity;
import net.OBTETEC.themoonscall.entity.custom.CelestialEnvoyEntity;
import net.OBTETEC.themoonscall.entity.custom.CelestialHarbingerEntity;
import net.OBTETEC.themoonscall.entity.custom.CelestialHeraldEntity;
import net.OBTETEC.themoonscall.entity.custom.Celestialmessengerentity;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Subscriber on the mod bus without a Dist restriction, so it runs on both sides. Handlers that
 * name client-only classes are in ModClientEvents.
 */
@Mod.EventBusSubscriber(modid = "themoonscall", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEventBusEvents {

    @SubscribeEvent
    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
        // Registers ILunarEnergy as a capability type so it can be attached and queried.
        event.register(ILunarEnergy.class);
    }

    @SubscribeEvent
    public static void registerSpawnPlacements(SpawnPlacementRegisterEvent event) {
        // Celestial Messenger - only spawns when it is not day
        event.register(ModEntities.CELESTIALMESSENGER.get(), SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (entityType, level, spawnType, pos, random) -> {
                    // When m_46461_ on level.m_6018_() returns true, the spawn fails without
                    // calling Animal.m_218104_.
                    if (!level.m_6018_().m_46461_()) {
                        return Animal.m_218104_(entityType, level, spawnType, pos, random);
                    }
                    return false;
                }, SpawnPlacementRegisterEvent.Operation.REPLACE);

        // Uses Animal.m_218104_ unchanged, with no extra condition.
        event.register(ModEntities.CELESTIALHERALD.get(), SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                Animal::m_218104_,
                SpawnPlacementRegisterEvent.Operation.REPLACE);

        event.register(ModEntities.CELESTIALEMBER.get(), SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                (entityType, level, spawnType, pos, random) -> {
                    // Uses the same gate as CELESTIALMESSENGER: m_46461_ must be false before
                    // m_218104_ is checked.
                    if (!level.m_6018_().m_46461_()) {
                        return Animal.m_218104_(entityType, level, spawnType, pos, random);
                    }
                    return false;
                },

                SpawnPlacementRegisterEvent.Operation.REPLACE
        );
        // Both pos and the block below it (m_7495_) must hold fluid in FluidTags.f_13131_, so a
        // pool only one block deep fails the test.
        event.register(ModEntities.CELESTIALENVOY.get(), SpawnPlacements.Type.IN_WATER,
                Heightmap.Types.MOTION_BLOCKING,
                (entityType, level, spawnReason, pos, random) ->
                        level.m_6425_(pos).m_205070_(FluidTags.f_13131_) &&
                                level.m_6425_(pos.m_7495_()).m_205070_(FluidTags.f_13131_) &&
                                level.m_45517_(LightLayer.BLOCK, pos) >= 0,
                SpawnPlacementRegisterEvent.Operation.REPLACE);

        event.register(ModEntities.CELESTIALHARBINGER.get(), SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (entityType, level, spawnType, pos, random) -> {
                    // The block state under pos must return true for m_280296_ before
                    // Animal.m_218104_ is asked.
                    if (!level.m_8055_(pos.m_7495_()).m_280296_()) {
                        return false;
                    }
                    return Animal.m_218104_(entityType, level, spawnType, pos, random);
                }, SpawnPlacementRegisterEvent.Operation.REPLACE);

    }

    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // Each type gets the builder from its entity class's createAttributes(), finished with
        // m_22265_. A type without an entry here gets no attribute set from this code.
        event.put(ModEntities.CELESTIALMESSENGER.get(), Celestialmessengerentity.createAttributes().m_22265_());
        event.put(ModEntities.CELESTIALHERALD.get(), CelestialHeraldEntity.createAttributes().m_22265_());
        event.put(ModEntities.CELESTIALEMBER.get(), CelestialEmberEntity.createAttributes().m_22265_());
        event.put(ModEntities.CELESTIALENVOY.get(), CelestialEnvoyEntity.createAttributes().m_22265_());
        event.put(ModEntities.CELESTIALHARBINGER.get(), CelestialHarbingerEntity.createAttributes().m_22265_());
    }
}
