/*
 * Generates item model files for the mod's namespace when the data generator calls registerModels.
 * Plain items get flat models through the inherited basicItem helper. Button and wall block items
 * reuse the game's inventory parent models and point their texture slot at the matching base
 * block's texture. Spawn eggs inherit the game's spawn egg template and set no texture of their
 * own.
 */
package net.OBTETEC.themoonscall.datagen;

import net.OBTETEC.themoonscall.block.ModBlocks;
import net.OBTETEC.themoonscall.item.ModItems;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.model.generators.ItemModelBuilder;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItemModelProvider extends ItemModelProvider {
    public ModItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        // Models are written under the "themoonscall" namespace, and existingFileHelper is what
        // lets referenced parents and textures be checked as existing files.
        super(output, "themoonscall", existingFileHelper);
    }

    @Override
    protected void registerModels() {
        // Each basicItem call needs a texture at item/<item name> in the mod namespace, or the
        // texture check fails the data run.
        basicItem(ModItems.MOON_DUST.get());
        basicItem(ModItems.MOON_REMNANT.get());
        basicItem(ModItems.MOON_GEM.get());
        basicItem(ModItems.IMPURE_MOON_REMNANT.get());
        basicItem(ModItems.MORTAR_AND_PESTLE.get());
        basicItem(ModItems.LUNAR_ESSENCE_BUCKET.get());
        basicItem(ModItems.RAW_SILVER.get());
        basicItem(ModItems.SILVER_INGOT.get());

        // The button's item model shows the base block's texture, so the stone block texture must
        // exist under block/ in the mod namespace.
        buttonItem(ModBlocks.MOONLIT_STONE_BUTTON, ModBlocks.MOONLIT_STONE);
        wallItem(ModBlocks.MOONLIT_COBBLESTONE_WALL, ModBlocks.MOONLIT_COBBLESTONE);
        // The wall uses wallItem rather than a flat model because the inventory wall parent draws
        // a 3D wall; both walls take their texture from the block they are made of.
        wallItem(ModBlocks.MOONLIT_STONE_BRICK_WALL, ModBlocks.MOONLIT_STONE_BRICKS);

        // Spawn Eggs
        withExistingParent(ModItems.CELESTIALMESSENGER_SPAWN_EGG.getId().m_135815_(),
                mcLoc("item/template_spawn_egg"));
        // No texture is set here; the egg's look comes entirely from the vanilla template parent.
        withExistingParent(ModItems.CELESTIALHERALD_SPAWN_EGG.getId().m_135815_(),
                mcLoc("item/template_spawn_egg"));
        withExistingParent(ModItems.CELESTIALEMBER_SPAWN_EGG.getId().m_135815_(),
                mcLoc("item/template_spawn_egg"));
        withExistingParent(ModItems.CELESTIALENVOY_SPAWN_EGG.getId().m_135815_(),
                mcLoc("item/template_spawn_egg"));
        withExistingParent(ModItems.CELESTIALHARBINGER_SPAWN_EGG.getId().m_135815_(),
                mcLoc("item/template_spawn_egg"));
    }

    /**
     * The model file is named after the button block's registry key, while the texture path is
     * built from the base block's key under "block/", so the two blocks can have different names.
     */
    public void buttonItem(RegistryObject<? extends Block> block, RegistryObject<Block> baseBlock) {
        withExistingParent(ForgeRegistries.BLOCKS.getKey(block.get()).m_135815_(),
                mcLoc("block/button_inventory")).texture("texture", ResourceLocation.fromNamespaceAndPath("themoonscall",
                "block/" + ForgeRegistries.BLOCKS.getKey(baseBlock.get()).m_135815_()));
    }

    /**
     * Same shape as buttonItem, but with the fence inventory parent; it fills the same "texture"
     * key.
     */
    public void fenceItem(RegistryObject<? extends Block> block, RegistryObject<Block> baseBlock) {
        withExistingParent(ForgeRegistries.BLOCKS.getKey(block.get()).m_135815_(),
                mcLoc("block/fence_inventory")).texture("texture", ResourceLocation.fromNamespaceAndPath("themoonscall",
                "block/" + ForgeRegistries.BLOCKS.getKey(baseBlock.get()).m_135815_()));
    }

    /**
     * The wall inventory parent names its texture slot "wall" instead of "texture", so this key
     * cannot be swapped with the one used by buttons and fences.
     */
    public void wallItem(RegistryObject<? extends Block> block, RegistryObject<Block> baseBlock) {
        withExistingParent(ForgeRegistries.BLOCKS.getKey(block.get()).m_135815_(),
                mcLoc("block/wall_inventory")).texture("wall", ResourceLocation.fromNamespaceAndPath("themoonscall",
                "block/" + ForgeRegistries.BLOCKS.getKey(baseBlock.get()).m_135815_()));
    }

    /**
     * Unlike the helpers above, this one reads the name from the RegistryObject id and points
     * layer0 at an item/ texture; the parent location has no namespace, so it resolves to the
     * vanilla item/generated model. It returns the builder so callers can chain further settings.
     */
    private ItemModelBuilder simpleBlockItem(RegistryObject<? extends Block> item) {
        return withExistingParent(item.getId().m_135815_(),
                ResourceLocation.parse("item/generated")).texture("layer0",
                ResourceLocation.fromNamespaceAndPath("themoonscall", "item/" + item.getId().m_135815_()));
    }
}
