// Part of the stand-in for Brigadier.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** Stand-in: parses one whitespace-separated word. */
public interface ArgumentType<T> {
    T parse(String word) throws CommandSyntaxException;
}
