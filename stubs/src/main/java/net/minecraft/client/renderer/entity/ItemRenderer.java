// Part of the stand-in for Minecraft.
// Keeps each item drawn; an item whose model's parent is builtin/entity hands on to its custom renderer.
package net.minecraft.client.renderer.entity;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;

import org.joml.Matrix4f;

public class ItemRenderer {
    public record Drawn(ItemStack stack, ItemDisplayContext context, int light, int overlay, Matrix4f pose, int seed) {}

    public final List<Drawn> drawn = new ArrayList<>();

    public void m_269128_(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack poseStack,
                          MultiBufferSource buffers, Level level, int seed) { // renderStatic
        // Records every call, empty stacks included, and draws nothing; Minecraft skips an empty
        // stack and renders the baked model.
        drawn.add(new Drawn(stack.m_41777_(), context, light, overlay, new Matrix4f(poseStack.m_85850_().m_252922_()), seed));
        if (stack.m_41619_() || !builtinEntity(stack.m_41720_())) return;
        BlockEntityWithoutLevelRenderer custom = IClientItemExtensions.of(stack.m_41720_()).getCustomRenderer();
        if (custom != null) custom.m_108829_(stack, context, poseStack, buffers, light, overlay);
    }

    /** Whether the item's model, assets/<namespace>/models/item/<path>.json on the class path, has the parent builtin/entity. */
    private static boolean builtinEntity(Item item) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(item);
        String path = "assets/" + id.m_135827_() + "/models/item/" + id.m_135815_() + ".json";
        try (InputStream in = ItemRenderer.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) return false;
            JsonObject model = JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
            // Only the model file's own parent is read; Minecraft finds builtin/entity anywhere in
            // the parent chain.
            return model.has("parent") && new ResourceLocation(model.get("parent").getAsString()).equals(new ResourceLocation("builtin/entity"));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + path, e);
        }
    }
}
