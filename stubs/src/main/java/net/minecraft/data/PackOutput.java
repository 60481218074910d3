// Part of the stand-in for Minecraft.
package net.minecraft.data;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import net.minecraft.resources.ResourceLocation;

public class PackOutput {
    public final Path root;

    public PackOutput(Path root) { this.root = root; }

    // Stand-in: writes <root>/<pack>/<ns>/<folder>/<path>.json, pack being "data" or "assets".
    public Path write(String pack, String folder, ResourceLocation id, JsonElement json) {
        Path file = root.resolve(pack).resolve(id.m_135827_()).resolve(folder).resolve(id.m_135815_() + ".json");
        try {
            Files.createDirectories(file.getParent());
            // Always rewrites the file; Minecraft's CachedOutput skips files whose hash is
            // unchanged.
            Files.writeString(file, new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(json) + "\n");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return file;
    }
}
