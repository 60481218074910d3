// Part of the stand-in for Brigadier.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/**
 * Plain dispatcher: the registered builders are the command tree; input is split on whitespace.
 * A node whose requirement the source does not meet is not there for it.
 */
public class CommandDispatcher<S> {
    public final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    /**
     * Returns and stores the builder itself, so later changes to it still reach dispatch;
     * Brigadier's register builds and returns a separate LiteralCommandNode.
     */
    public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> command) {
        roots.add(command);
        return command;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        // Words are split on any run of whitespace with no quoting, so no argument here can span
        // more than one word, unlike Brigadier's string reader.
        String[] words = input.trim().isEmpty() ? new String[0] : input.trim().split("\\s+");
        List<ArgumentBuilder<S, ?>> children = roots;
        ArgumentBuilder<S, ?> node = null;
        Map<String, Object> args = new HashMap<>();
        for (int i = 0; i < words.length; i++) {
            ArgumentBuilder<S, ?> next = null;
            List<ArgumentBuilder<S, ?>> usable = children.stream().filter(child -> child.getRequirement().test(source)).toList();
            for (ArgumentBuilder<S, ?> child : usable) {
                if (child instanceof LiteralArgumentBuilder<?> lit && lit.getLiteral().equals(words[i])) { next = child; break; }
            }
            CommandSyntaxException parseError = null;
            if (next == null) {
                for (ArgumentBuilder<S, ?> child : usable) {
                    if (!(child instanceof RequiredArgumentBuilder<?, ?> req)) continue;
                    try {
                        args.put(req.getName(), req.getType().parse(words[i]));
                        next = child;
                        break;
                    } catch (CommandSyntaxException e) {
                        parseError = e;
                    }
                }
            }
            if (next == null) {
                if (parseError != null) throw new CommandSyntaxException(parseError.getMessage() + " at word " + (i + 1) + ": " + input);
                throw new CommandSyntaxException((node == null ? "Unknown command" : "Incorrect argument for command")
                        + " at word " + (i + 1) + " ('" + words[i] + "'): " + input);
            }
            node = next;
            children = node.getArguments();
        }
        if (node == null || node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return node.getCommand().run(new CommandContext<>(source, args));
    }
}
