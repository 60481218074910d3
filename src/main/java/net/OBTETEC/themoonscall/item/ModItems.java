/*
 * Registers the mod's items under the themoonscall namespace through one DeferredRegister, each as
 * a RegistryObject whose supplier builds the item only when the item registry is filled. Most are
 * plain Items; others use custom classes, a BucketItem bound to the lunar essence fluid, a block
 * item for the nocturne anchor, and spawn eggs for five entity types. Objects from ModBlocks,
 * ModFluids and ModEntities are either passed unresolved or read inside a lambda, so they are only
 * looked up once item registration runs. register(eventBus) hands the register to the bus.
 */
package net.OBTETEC.themoonscall.item;

import net.OBTETEC.themoonscall.block.ModBlocks;
import net.OBTETEC.themoonscall.entity.ModEntities;
import net.OBTETEC.themoonscall.fluid.ModFluids;
import net.OBTETEC.themoonscall.item.custom.EternalMonolithItem;
import net.OBTETEC.themoonscall.item.custom.MoonGemItem;
import net.OBTETEC.themoonscall.item.custom.MortarAndPestleItem;
import net.OBTETEC.themoonscall.item.custom.NocturneAnchorBlockItem;
import net.OBTETEC.themoonscall.item.custom.RiteCatalystItem;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "themoonscall");

    /**
     * Plain Item with default properties and no custom behaviour in code.
     */
    public static final RegistryObject<Item> MOON_DUST = ITEMS.register("moon_dust",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> IMPURE_MOON_REMNANT = ITEMS.register("impure_moon_remnant",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> MOON_REMNANT = ITEMS.register("moon_remnant",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> MOON_GEM = ITEMS.register("moon_gem",
            () -> new MoonGemItem(new Item.Properties()));
    public static final RegistryObject<Item> MORTAR_AND_PESTLE = ITEMS.register("mortar_and_pestle",
            () -> new MortarAndPestleItem(new Item.Properties().m_41487_(1).m_41503_(50)));
    public static final RegistryObject<Item> RAW_SILVER = ITEMS.register("raw_silver",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> SILVER_INGOT = ITEMS.register("silver_ingot",
            () -> new Item(new Item.Properties()));
    /**
     * The fluid is passed as its RegistryObject, not get(), so BucketItem resolves it later
     * instead of while items are being built.
     */
    public static final RegistryObject<Item> LUNAR_ESSENCE_BUCKET = ITEMS.register("lunar_essence_bucket",
            () -> new BucketItem(ModFluids.LUNAR_ESSENCE_STILL, new Item.Properties().m_41495_(Items.f_42446_).m_41487_(1)));
    public static final RegistryObject<Item> RITE_CATALYST = ITEMS.register("rite_catalyst",
            () -> new RiteCatalystItem(new Item.Properties()));
    public static final RegistryObject<Item> ETERNAL_MONOLITH = ITEMS.register("eternal_monolith",
            () -> new EternalMonolithItem(new Item.Properties().m_41487_(1)));

    /**
     * get() on the block is called inside the supplier, so it relies on blocks being registered
     * before items, which Forge does.
     */
    public static final RegistryObject<Item> NOCTURNE_ANCHOR_ITEM = ITEMS.register("nocturne_anchor",
            () -> new NocturneAnchorBlockItem(ModBlocks.NOCTURNE_ANCHOR.get(), new Item.Properties().m_41487_(1)));


    // Spawn Eggs
    public static final RegistryObject<Item> CELESTIALMESSENGER_SPAWN_EGG = ITEMS.register("celestial_messenger_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.CELESTIALMESSENGER, 0x7D868A, 0x3E4345, new Item.Properties()));
    /**
     * Each egg takes its entity type as a registry object plus two colours as 0xRRGGBB; 0x737171
     * is red 115, green 113, blue 113.
     */
    public static final RegistryObject<Item> CELESTIALHERALD_SPAWN_EGG = ITEMS.register("celestial_herald_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.CELESTIALHERALD, 0x737171, 0x9C9797, new Item.Properties()));
    public static final RegistryObject<Item> CELESTIALEMBER_SPAWN_EGG = ITEMS.register("celestial_ember_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.CELESTIALEMBER, 0x6E6A6A, 0xB8B1B1, new Item.Properties()));

    public static final RegistryObject<Item> CELESTIALENVOY_SPAWN_EGG = ITEMS.register("celestial_envoy_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.CELESTIALENVOY, 0x9D9D9D, 0xEDEDED, new Item.Properties()));

    /**
     * CELESTIALENVOY and CELESTIALHARBINGER share the first colour 0x9D9D9D and differ only in the
     * second.
     */
    public static final RegistryObject<Item> CELESTIALHARBINGER_SPAWN_EGG = ITEMS.register("celestial_harbinger_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.CELESTIALHARBINGER, 0x9D9D9D, 0xEEBE73, new Item.Properties()));

    /**
     * Call once with the mod event bus; the fields above stay unresolved until the registry event
     * fires.
     */
    public static void register(IEventBus eventBus){
        ITEMS.register(eventBus);
    }
}
