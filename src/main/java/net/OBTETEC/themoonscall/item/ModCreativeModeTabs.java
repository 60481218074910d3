/*
 * Builds two creative mode tabs for the themoonscall namespace and hands both to one
 * DeferredRegister that the mod event bus later fills. Each tab is made by a supplier, and every
 * ModItems and ModBlocks lookup sits inside a lambda, so none of those get() calls runs when this
 * class loads. The main tab lists its entries in the order written, grouped as materials, utility,
 * silver, rites and blocks. The spawn egg tab passes the main tab's id to withTabsBefore, which
 * ties its placement to that tab. Nothing is registered until register(eventBus) is called.
 */
package net.OBTETEC.themoonscall.item;

import net.OBTETEC.themoonscall.block.ModBlocks;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeModeTabs {
    /**
     * Every tab added here gets the namespace themoonscall, so "the_moons_call_tab" becomes
     * themoonscall:the_moons_call_tab.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "themoonscall");
    // THEMOONSCALL MAIN TAB
    public static final RegistryObject<CreativeModeTab> THEMOONSCALL_TAB = CREATIVE_MODE_TABS.register("the_moons_call_tab",
            () -> CreativeModeTab.builder().m_257737_(() -> new ItemStack(ModItems.MOON_REMNANT.get()))
                    .m_257941_(Component.m_237115_("creativetab.themoonscall.main"))
                    .m_257501_((itemDisplayParameters, output) ->{
                        // Materials
                        output.m_246326_(ModItems.MOON_DUST.get());
                        // Calls to output run in sequence, so moving a line changes the item's
                        // slot in the tab; MOON_REMNANT is also the stack used for the tab icon.
                        output.m_246326_(ModItems.MOON_REMNANT.get());
                        output.m_246326_(ModItems.IMPURE_MOON_REMNANT.get());
                        output.m_246326_(ModItems.MOON_GEM.get());
                        // Utility/Tools
                        output.m_246326_(ModItems.MORTAR_AND_PESTLE.get());
                        // The bucket is grouped with the tools here, although ModItems builds it
                        // as a BucketItem for the lunar essence fluid.
                        output.m_246326_(ModItems.LUNAR_ESSENCE_BUCKET.get());
                        // Silver
                        output.m_246326_(ModItems.RAW_SILVER.get());
                        output.m_246326_(ModItems.SILVER_INGOT.get());
                        // Rites
                        output.m_246326_(ModItems.RITE_CATALYST.get());
                        output.m_246326_(ModItems.ETERNAL_MONOLITH.get());
                        // Blocks
                        output.m_246326_(ModBlocks.MOON_REMNANT_ORE.get());
                        // From here on the entries come from ModBlocks, not ModItems, and are
                        // passed to output as block objects.
                        output.m_246326_(ModBlocks.DEEPSLATE_MOON_REMNANT_ORE.get());
                        output.m_246326_(ModBlocks.PURIFICATION_BOWL.get());
                        output.m_246326_(ModBlocks.MOONLIT_STONE.get());
                        output.m_246326_(ModBlocks.MOONLIT_COBBLESTONE.get());
                        output.m_246326_(ModBlocks.MOONLIT_STONE_BRICKS.get());
                        output.m_246326_(ModBlocks.MOONLIT_CHISELED_STONE_BRICKS.get());
                        output.m_246326_(ModBlocks.MOONLIT_STONE_SLAB.get());
                        output.m_246326_(ModBlocks.MOONLIT_STONE_STAIRS.get());
                        output.m_246326_(ModBlocks.MOONLIT_COBBLESTONE_WALL.get());
                        output.m_246326_(ModBlocks.MOONLIT_STONE_BUTTON.get());
                        output.m_246326_(ModBlocks.MOONLIT_STONE_PRESSURE_PLATE.get());
                        output.m_246326_(ModBlocks.MOONLIT_STONE_BRICK_WALL.get());
                        output.m_246326_(ModBlocks.MOONLIT_STONE_BRICK_SLAB.get());
                        output.m_246326_(ModBlocks.MOONLIT_STONE_BRICK_STAIRS.get());
                        output.m_246326_(ModBlocks.MOONLIT_COBBLESTONE_STAIRS.get());
                        output.m_246326_(ModBlocks.MOONLIT_COBBLESTONE_SLAB.get());
                        output.m_246326_(ModBlocks.SILVER_BLOCK.get());
                        output.m_246326_(ModBlocks.SILVER_ORE.get());
                        output.m_246326_(ModBlocks.DEEPSLATE_SILVER_ORE.get());
                        output.m_246326_(ModBlocks.PEDESTAL.get());
                        // The anchor is listed through the block object, while ModItems also
                        // registers NOCTURNE_ANCHOR_ITEM under the same path nocturne_anchor.
                        output.m_246326_(ModBlocks.NOCTURNE_ANCHOR.get());
                    })

            .m_257652_());
    // SPAWN EGG TAB
    public static final RegistryObject<CreativeModeTab> THEMOONSCALL_SPAWN_EGGS_TAB = CREATIVE_MODE_TABS.register("tmc_spawn_eggs_tab",
            () -> net.minecraft.world.item.CreativeModeTab.builder()
                    .m_257737_(() -> new net.minecraft.world.item.ItemStack(ModItems.CELESTIALMESSENGER_SPAWN_EGG.get()))
                    .withTabsBefore(THEMOONSCALL_TAB.getId())
                    .m_257941_(net.minecraft.network.chat.Component.m_237115_("creativetab.themoonscall.spawn_eggs"))
                    .m_257501_((parameters, output) -> {

                        // The first egg listed is also the one whose stack serves as this tab's
                        // icon.
                        output.m_246326_(ModItems.CELESTIALMESSENGER_SPAWN_EGG.get());
                        output.m_246326_(ModItems.CELESTIALHERALD_SPAWN_EGG.get());
                        output.m_246326_(ModItems.CELESTIALEMBER_SPAWN_EGG.get());
                        output.m_246326_(ModItems.CELESTIALENVOY_SPAWN_EGG.get());
                        // To list a new egg in this tab, add a line for it here as well as its
                        // field in ModItems.
                        output.m_246326_(ModItems.CELESTIALHARBINGER_SPAWN_EGG.get());



                    })
                    .m_257652_()
    );



    /**
     * Call this once with the mod event bus during mod construction; until then both
     * RegistryObject fields stay unresolved.
     */
    public static void register(IEventBus eventBus){
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
