// Part of the stand-in for Minecraft.
package net.minecraft.world.item.crafting;

import java.io.IOException;
import java.io.Reader;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraftforge.registries.ForgeRegistries;

public class RecipeManager {
    public final Map<ResourceLocation, Recipe<?>> recipes = new LinkedHashMap<>();

    // getAllRecipesFor
    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) {
        List<T> found = new ArrayList<>();
        for (Recipe<?> recipe : recipes.values()) if (recipe.m_6671_() == type) found.add((T) recipe);
        return found;
    }

    // Stand-in: reads every data/<ns>/recipes/**.json on the class path through the serializer its
    // "type" names; a type with no registered serializer is skipped.
    public void load(ClassLoader loader) throws IOException, URISyntaxException {
        for (URL url : Collections.list(loader.getResources("data"))) {
            Path root;
            if (url.getProtocol().equals("jar")) {
                URI jar = URI.create(url.toString().substring(0, url.toString().indexOf("!/") + 2));
                FileSystem fs;
                try { fs = FileSystems.newFileSystem(jar, Map.of()); } catch (FileSystemAlreadyExistsException e) { fs = FileSystems.getFileSystem(jar); }
                root = fs.getPath("data");
            } else root = Path.of(url.toURI());
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(p -> p.toString().endsWith(".json")).toList()) {
                    Path rel = root.relativize(file);
                    if (rel.getNameCount() < 3 || !rel.getName(1).toString().equals("recipes")) continue;
                    String path = rel.subpath(2, rel.getNameCount()).toString().replace('\\', '/');
                    ResourceLocation id = new ResourceLocation(rel.getName(0).toString(), path.substring(0, path.length() - 5));
                    JsonObject json;
                    try (Reader reader = Files.newBufferedReader(file)) { json = JsonParser.parseReader(reader).getAsJsonObject(); }
                    RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(json.get("type").getAsString()));
                    // A parse or serializer failure escapes load and stops it; Minecraft logs such
                    // a recipe and skips it, and Forge also honours a "conditions" list, which is
                    // ignored here.
                    if (serializer != null) recipes.put(id, serializer.m_6729_(id, json));
                }
            }
        }
    }
}
