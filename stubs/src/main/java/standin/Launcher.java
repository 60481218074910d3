// Part of the stand-in for Minecraft and Forge: the launcher. It loads the mod as Forge would and
// prints what the mod registered; with --data DIR it runs data generation into DIR instead.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;

import net.minecraftforge.registries.ForgeRegistry;

public class Launcher {
    public static void main(String[] args) throws Exception {
        if (args.length == 2 && args[0].equals("--data")) {
            Host.runData(Path.of(args[1]));
            return;
        }
        Host.boot();
        for (ForgeRegistry<?> registry : ForgeRegistry.all()) {
            registry.getEntries().stream().filter(e -> !e.getKey().m_135782_().m_135827_().equals("minecraft"))
                    .forEach(e -> System.out.println(registry.getRegistryKey().m_135782_() + ": " + e.getKey().m_135782_()));
        }
        Host.server.m_7465_().recipes.keySet().forEach(id -> System.out.println("recipe: " + id));
    }
}
