/*
 * Registers the lunarenergy command tree with the command dispatcher. The annotation puts the
 * static handler on the Forge event bus for the themoonscall mod, so it runs on each
 * RegisterCommandsEvent.
 */
package net.OBTETEC.themoonscall.commands;

import com.mojang.brigadier.CommandDispatcher;

import net.OBTETEC.themoonscall.commands.custom.LunarEnergyCommand;
import net.minecraft.commands.CommandSourceStack;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "themoonscall")
public class CommandRegistry {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        LunarEnergyCommand.register(dispatcher);

    }
}
