// Part of the stand-in for Minecraft: the vanilla blocks the mod names, under stand-in ids.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50016_ = register("f_50016_", BlockBehaviour.Properties.m_284310_().m_60910_()); // AIR
    public static final Block f_50069_ = register("f_50069_", BlockBehaviour.Properties.m_284310_());
    public static final Block f_50623_ = register("f_50623_", BlockBehaviour.Properties.m_284310_());
    public static final Block f_50638_ = register("f_50638_", BlockBehaviour.Properties.m_284310_());
    public static final Block f_50723_ = register("f_50723_", BlockBehaviour.Properties.m_284310_());
    public static final Block f_49990_ = register("f_49990_", new LiquidBlock(() -> Fluids.f_76193_, BlockBehaviour.Properties.m_284310_().m_60910_())); // WATER

    // Each block but air has its item, under the same id.
    private static Block register(String name, BlockBehaviour.Properties properties) {
        return register(name, new Block(properties));
    }

    private static Block register(String name, Block block) {
        // Minecraft registers these blocks in its built-in block registry, while this stub puts
        // them straight into Forge's registry when the class loads.
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", name), block);
        if (!name.equals("f_50016_")) ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", name), new BlockItem(block, new Item.Properties()));
        return block;
    }
}
