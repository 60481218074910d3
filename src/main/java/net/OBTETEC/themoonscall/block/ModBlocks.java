/*
 * Registers the mod's blocks in a deferred block register under the themoonscall namespace: ores,
 * a silver block, functional blocks, moonlit stone building variants and a lunar essence fluid
 * block. Most entries go through registerBlock, which also queues a matching BlockItem in
 * ModItems.ITEMS under the same name. NOCTURNE_ANCHOR and LUNAR_ESSENCE_BLOCK go straight to
 * BLOCKS and get no item here. The suppliers only run once register has attached BLOCKS to the
 * event bus and the registry fires, so get() on these fields works only after that.
 */
package net.OBTETEC.themoonscall.block;

import java.util.function.Supplier;

import net.OBTETEC.themoonscall.block.custom.LunarEssenceBlock;
import net.OBTETEC.themoonscall.block.custom.NocturneAnchorBlock;
import net.OBTETEC.themoonscall.block.custom.PedestalBlock;
import net.OBTETEC.themoonscall.block.custom.PurificationBowlBlock;
import net.OBTETEC.themoonscall.fluid.ModFluids;
import net.OBTETEC.themoonscall.item.ModItems;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    /**
     * Every field below adds its entry here while the class loads; nothing reaches the game
     * registry until register(eventBus) is called.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "themoonscall");

    /**
     * The ore entries differ only in the first strength argument: 3 here, 4.5 for deepslate and
     * 2.5 for both silver ores, with 6 as the second argument throughout.
     */
    public static final RegistryObject<Block> MOON_REMNANT_ORE = registerBlock("moon_remnant_ore",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(3f, 6f)
                    .m_60999_().m_60918_(SoundType.f_56742_)) );

    public static final RegistryObject<Block> DEEPSLATE_MOON_REMNANT_ORE = registerBlock("deepslate_moon_remnant_ore",
                    () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(4.5f, 6f)
                            .m_60999_().m_60918_(SoundType.f_56742_)) );

    public static final RegistryObject<Block> SILVER_ORE = registerBlock("silver_ore",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(2.5f, 6f)
                    .m_60999_().m_60918_(SoundType.f_56742_)));

    public static final RegistryObject<Block> DEEPSLATE_SILVER_ORE = registerBlock("deepslate_silver_ore",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(2.5f, 6f)
                    .m_60999_().m_60918_(SoundType.f_56742_)));

    //silver block
    public static final RegistryObject<Block> SILVER_BLOCK = registerBlock("silver_block",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(2.5f, 6f)
                    .m_60999_().m_60918_(SoundType.f_56742_)));
    /**
     * The bowl and pedestal use their own block classes, take a single strength argument of 2 and
     * add m_60955_, which the plain stone blocks do not call.
     */
    public static final RegistryObject<Block> PURIFICATION_BOWL = registerBlock("purification_bowl",
            () -> new PurificationBowlBlock(BlockBehaviour.Properties.m_284310_().m_60978_(2f)
                    .m_60999_().m_60955_().m_60918_(SoundType.f_56742_)) );

    public static final RegistryObject<Block> PEDESTAL = registerBlock("pedestal",
            () -> new PedestalBlock(BlockBehaviour.Properties.m_284310_().m_60978_(2f)
                    .m_60999_().m_60955_().m_60918_(SoundType.f_56742_)) );

    /**
     * Registered with BLOCKS.register instead of registerBlock, so this block gets no BlockItem
     * here; m_246721_ is added to its property chain as well.
     */
    public static final RegistryObject<Block> NOCTURNE_ANCHOR = BLOCKS.register("nocturne_anchor",
            () -> new NocturneAnchorBlock(BlockBehaviour.Properties.m_284310_().m_60978_(2f)
                    .m_60999_().m_60955_().m_60918_(SoundType.f_56742_).m_246721_()) );

    //moon lit stone type rock
    public static final RegistryObject<Block> MOONLIT_STONE = registerBlock("moonlit_stone",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(2f, 6f)
                    .m_60999_().m_60918_(SoundType.f_56742_)) );

    public static final RegistryObject<Block> MOONLIT_COBBLESTONE = registerBlock("moonlit_cobblestone",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(2f, 6f)
                    .m_60999_().m_60918_(SoundType.f_56742_)) );

    public static final RegistryObject<Block> MOONLIT_STONE_BRICKS = registerBlock("moonlit_stone_bricks",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(2f, 6f)
                    .m_60999_().m_60918_(SoundType.f_56742_)) );

    public static final RegistryObject<Block> MOONLIT_CHISELED_STONE_BRICKS = registerBlock("moonlit_chiseled_stone_bricks",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(2f, 6f)
                    .m_60999_().m_60918_(SoundType.f_56742_)) );

    //Moonlit stone stairs, slab, pressure plate and button
    public static final RegistryObject<StairBlock> MOONLIT_STONE_STAIRS = registerBlock("moonlit_stone_stairs",
            () -> new StairBlock(ModBlocks.MOONLIT_STONE.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(3f)
                    .m_60999_().m_60918_(SoundType.f_56742_)) );
    /**
     * Slabs take only properties. The stairs take a base block state as well, read through
     * MOONLIT_STONE.get() inside the supplier. That read works because MOONLIT_STONE is registered
     * earlier in this class.
     */
    public static final RegistryObject<SlabBlock> MOONLIT_STONE_SLAB = registerBlock("moonlit_stone_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(3f)
                    .m_60999_().m_60918_(SoundType.f_56742_)) );

    /**
     * Copies its properties from a vanilla block through m_60926_; the EVERYTHING sensitivity
     * makes entities of every kind, items included, press the plate.
     */
    public static final RegistryObject<Block> MOONLIT_STONE_PRESSURE_PLATE = registerBlock("moonlit_stone_pressure_plate",
            () -> new PressurePlateBlock(PressurePlateBlock.Sensitivity.EVERYTHING, BlockBehaviour.Properties.m_60926_(Blocks.f_50638_)
                    .m_60918_(SoundType.f_56743_), BlockSetType.f_271132_ ));
    /**
     * Passes a block set type, 8 as the number of ticks the button stays pressed, and false so
     * that arrows do not press it.
     */
    public static final RegistryObject<ButtonBlock> MOONLIT_STONE_BUTTON = registerBlock("moonlit_stone_button",
            () -> new ButtonBlock(BlockBehaviour.Properties.m_284310_().m_60978_(3f)
                    .m_60999_().m_60955_().m_60918_(SoundType.f_56742_),
                    BlockSetType.f_271479_, 8, false));

    //walls
    public static final RegistryObject<WallBlock> MOONLIT_COBBLESTONE_WALL = registerBlock("moonlit_cobblestone_wall",
            () -> new WallBlock(BlockBehaviour.Properties.m_284310_().m_60978_(3f)
                    .m_60999_().m_60918_(SoundType.f_56742_)) );
    public static final RegistryObject<WallBlock> MOONLIT_STONE_BRICK_WALL = registerBlock("moonlit_stone_brick_wall",
            () -> new WallBlock(BlockBehaviour.Properties.m_284310_().m_60978_(3f)
                    .m_60999_().m_60918_(SoundType.f_56742_)) );

    //moonlit stone brick and cobblestone stairs and slabs
    public static final RegistryObject<StairBlock> MOONLIT_STONE_BRICK_STAIRS = registerBlock("moonlit_stone_brick_stairs",
            () -> new StairBlock(ModBlocks.MOONLIT_STONE.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(3f)
                    .m_60999_().m_60918_(SoundType.f_56742_)) );

    public static final RegistryObject<SlabBlock> MOONLIT_STONE_BRICK_SLAB = registerBlock("moonlit_stone_brick_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(3f)
                    .m_60999_().m_60918_(SoundType.f_56742_)) );

    public static final RegistryObject<SlabBlock> MOONLIT_COBBLESTONE_SLAB = registerBlock("moonlit_cobblestone_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(3f)
                    .m_60999_().m_60918_(SoundType.f_56742_)) );
    /**
     * Like the brick stairs, these take their base state from MOONLIT_STONE, not from
     * MOONLIT_COBBLESTONE.
     */
    public static final RegistryObject<StairBlock> MOONLIT_COBBLESTONE_STAIRS = registerBlock("moonlit_cobblestone_stairs",
            () -> new StairBlock(ModBlocks.MOONLIT_STONE.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(3f)
                    .m_60999_().m_60918_(SoundType.f_56742_)) );

    /**
     * Passes the still-fluid RegistryObject itself rather than its value, and gives every state a
     * light level of 10 through m_60953_; it is registered directly, so it has no BlockItem.
     */
    public static final RegistryObject<LiquidBlock> LUNAR_ESSENCE_BLOCK = BLOCKS.register("lunar_essence_block",
            () -> new LunarEssenceBlock(ModFluids.LUNAR_ESSENCE_STILL, BlockBehaviour.Properties.m_284310_().m_60910_().m_60978_(100f).m_60953_(s -> 10)) );

    /**
     * Returns the block's RegistryObject typed as T, so fields can hold StairBlock, SlabBlock or
     * WallBlock.
     */
    private static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block){
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        // The item is queued with the RegistryObject rather than the block, because the block does
        // not exist yet at this point.
        registerBlockItem(name, toReturn);
        return toReturn;
    }

    /**
     * Public, so a block registered directly on BLOCKS can still get an item. block.get() runs
     * only when the item registry fires, which comes after blocks are registered. The BlockItem
     * uses default item properties.
     */
    public static <T extends Block> void registerBlockItem(String name, RegistryObject<T> block){
        ModItems.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }

    public static void register(IEventBus eventBus){
        // Until this runs, none of the suppliers above are called, and get() on these fields
        // fails.
        BLOCKS.register(eventBus);
    }
}
