/*
 * Declares the mod's five entity types through a Forge DeferredRegister in the "themoonscall"
 * namespace, with one RegistryObject for each creature. Each supplier builds an EntityType from
 * the entity class constructor and a MobCategory. Forge runs these suppliers only when it fires
 * the entity registry event, so the static fields resolve to nothing until then. For that event to
 * reach ENTITY_TYPES, register must receive the mod event bus early in loading.
 */
package net.OBTETEC.themoonscall.entity;

import net.OBTETEC.themoonscall.entity.custom.CelestialEmberEntity;
import net.OBTETEC.themoonscall.entity.custom.CelestialEnvoyEntity;
import net.OBTETEC.themoonscall.entity.custom.CelestialHarbingerEntity;
import net.OBTETEC.themoonscall.entity.custom.CelestialHeraldEntity;
import net.OBTETEC.themoonscall.entity.custom.Celestialmessengerentity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {

    /**
     * This is the single register for every type below, so each id it creates has the form
     * themoonscall:<name>, for example themoonscall:celestialmessenger.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "themoonscall");

    // Celestial Messenger
    public static final RegistryObject<EntityType<Celestialmessengerentity>> CELESTIALMESSENGER =
            ENTITY_TYPES.register("celestialmessenger", () ->
                    EntityType.Builder.m_20704_(Celestialmessengerentity::new, MobCategory.CREATURE)
                            .m_20699_(0.6F, 0.7F)
                            .m_20712_("celestialmessenger")
            );

    // Celestial Herald
    public static final RegistryObject<EntityType<CelestialHeraldEntity>> CELESTIALHERALD =
            ENTITY_TYPES.register("celestialherald", () ->
                    EntityType.Builder.m_20704_(CelestialHeraldEntity::new, MobCategory.CREATURE)
                            .m_20699_(1.5F, 2.2F)
                            .m_20712_("celestialherald")
            );

    public static final RegistryObject<EntityType<CelestialEmberEntity>> CELESTIALEMBER =
            ENTITY_TYPES.register("celestialember", () ->
                    EntityType.Builder.m_20704_(CelestialEmberEntity::new, MobCategory.AMBIENT)
                            .m_20699_(0.5F, 0.5F)
                            .m_20712_("celestialember")
            );

    public static final RegistryObject<EntityType<CelestialEnvoyEntity>> CELESTIALENVOY =
            ENTITY_TYPES.register("celestialenvoy", () ->
                    EntityType.Builder.m_20704_(CelestialEnvoyEntity::new, MobCategory.WATER_AMBIENT)
                            .m_20699_(0.6F, 0.5F)
                            .m_20712_("celestialenvoy")
            );

    public static final RegistryObject<EntityType<CelestialHarbingerEntity>> CELESTIALHARBINGER =
            ENTITY_TYPES.register("celestialharbinger", () ->
                    EntityType.Builder.m_20704_(CelestialHarbingerEntity::new, MobCategory.CREATURE)
                            .m_20699_(1.6F, 1.4F)
                            .m_20712_("celestialharbinger")
            );



    /**
     * Call this once with the mod event bus. Calling get() on any RegistryObject above before that
     * registration has run fails.
     */
    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }
}
