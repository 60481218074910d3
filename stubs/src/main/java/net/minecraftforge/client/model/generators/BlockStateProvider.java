// Part of the stand-in for Forge.
package net.minecraftforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import com.google.gson.JsonObject;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

// Block states at assets/<modid>/blockstates/<block>.json as {"variants": {state: {"model": ...}}},
// block models at <modid>:block/<name>, block item models at <modid>:item/<name>.
public abstract class BlockStateProvider implements DataProvider {
    protected final PackOutput output;
    protected final String modid;
    private final Map<ResourceLocation, ModelBuilder> models = new LinkedHashMap<>();
    private final Map<ResourceLocation, JsonObject> states = new LinkedHashMap<>();

    /**
     * The existing file helper is ignored, so parents and textures are never checked for
     * existence, unlike Forge.
     */
    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.modid = modid;
    }

    protected abstract void registerStatesAndModels();

    private static String name(Block block) { return Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(block), "unregistered block").m_135815_(); }

    private ModelBuilder model(String path, String parent, String[] textureKeys, ResourceLocation texture) {
        ModelBuilder model = models.computeIfAbsent(new ResourceLocation(modid, path), loc -> new ModelBuilder(loc, new ResourceLocation(parent)));
        for (String key : textureKeys) model.texture(key, texture);
        return model;
    }

    // Each pair is a state ("" for every state) and its model.
    private void variants(Block block, Object... stateAndModel) {
        JsonObject variants = new JsonObject();
        for (int i = 0; i < stateAndModel.length; i += 2) {
            JsonObject model = new JsonObject();
            model.addProperty("model", ((ModelFile) stateAndModel[i + 1]).location.toString());
            variants.add((String) stateAndModel[i], model);
        }
        JsonObject json = new JsonObject();
        json.add("variants", variants);
        if (states.put(new ResourceLocation(modid, name(block)), json) != null) throw new IllegalStateException("Duplicate block state for " + name(block));
    }

    /**
     * Uses this provider's modid as namespace, whereas Forge takes it from the block's registry
     * id.
     */
    public ResourceLocation blockTexture(Block block) { return new ResourceLocation(modid, "block/" + name(block)); }

    public ModelFile cubeAll(Block block) { return model("block/" + name(block), "minecraft:block/cube_all", new String[]{"all"}, blockTexture(block)); }

    public void simpleBlockItem(Block block, ModelFile model) {
        models.computeIfAbsent(new ResourceLocation(modid, "item/" + name(block)), loc -> new ModelBuilder(loc, model.location));
    }

    public void simpleBlockWithItem(Block block, ModelFile model) {
        variants(block, "", model);
        simpleBlockItem(block, model);
    }

    /**
     * Forge writes every facing, half and shape with rotations; here only the three shapes get
     * variants.
     */
    public void stairsBlock(StairBlock block, ResourceLocation texture) {
        String[] keys = {"bottom", "top", "side"};
        String base = "block/" + name(block);
        variants(block, "shape=straight", model(base, "minecraft:block/stairs", keys, texture),
                "shape=inner", model(base + "_inner", "minecraft:block/inner_stairs", keys, texture),
                "shape=outer", model(base + "_outer", "minecraft:block/outer_stairs", keys, texture));
    }

    public void slabBlock(SlabBlock block, ResourceLocation doubleModel, ResourceLocation texture) {
        String[] keys = {"bottom", "top", "side"};
        String base = "block/" + name(block);
        variants(block, "type=bottom", model(base, "minecraft:block/slab", keys, texture),
                "type=top", model(base + "_top", "minecraft:block/slab_top", keys, texture),
                "type=double", new ModelFile(doubleModel));
    }

    /**
     * Forge also varies buttons by face and facing with rotations and adds an inventory model;
     * here only powered is covered.
     */
    public void buttonBlock(ButtonBlock block, ResourceLocation texture) {
        String[] keys = {"texture"};
        String base = "block/" + name(block);
        variants(block, "powered=false", model(base, "minecraft:block/button", keys, texture),
                "powered=true", model(base + "_pressed", "minecraft:block/button_pressed", keys, texture));
    }

    public void pressurePlateBlock(PressurePlateBlock block, ResourceLocation texture) {
        String[] keys = {"texture"};
        String base = "block/" + name(block);
        variants(block, "powered=false", model(base, "minecraft:block/pressure_plate_up", keys, texture),
                "powered=true", model(base + "_down", "minecraft:block/pressure_plate_down", keys, texture));
    }

    /**
     * Forge writes walls as a multipart state with per-side rotations and conditions; this stub
     * writes plain variants.
     */
    public void wallBlock(WallBlock block, ResourceLocation texture) {
        String[] keys = {"wall"};
        String base = "block/" + name(block);
        variants(block, "up=true", model(base + "_post", "minecraft:block/template_wall_post", keys, texture),
                "side=low", model(base + "_side", "minecraft:block/template_wall_side", keys, texture),
                "side=tall", model(base + "_side_tall", "minecraft:block/template_wall_side_tall", keys, texture));
    }

    @Override
    public void run() {
        registerStatesAndModels();
        models.forEach((loc, model) -> output.write("assets", "models", loc, model.toJson()));
        states.forEach((loc, json) -> output.write("assets", "blockstates", loc, json));
    }
}
