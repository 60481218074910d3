// Part of the stand-in for Minecraft and Forge: the launcher. It loads the mod as Forge would and
// prints what the mod registered, then joins one player, the world's owner with cheats on as in
// single-player (an operator), and runs each line typed on standard input as that player's chat
// command, printing its answers or error, until the input ends; with --data DIR it runs data
// generation into DIR instead.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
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
        ServerPlayer player = Host.join();
        player.permissionLevel = 4;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            CommandSourceStack source = new CommandSourceStack(player);
            try {
                Host.command(source, line.startsWith("/") ? line.substring(1) : line);
                source.messages.forEach(m -> System.out.println(m.getString()));
            } catch (CommandSyntaxException e) {
                System.out.println(e.getMessage());
            }
        }
    }
}
