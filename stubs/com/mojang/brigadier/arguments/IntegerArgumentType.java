// Stand-in for the command library's integer argument.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.CommandDispatcher.Context;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public record IntegerArgumentType(int minimum) {
    public static IntegerArgumentType integer(int min) { return new IntegerArgumentType(min); }

    public static int getInteger(Context<?> context, String name) { return context.arguments().get(name); }

    public int parse(String word) throws CommandSyntaxException {
        try {
            int value = Integer.parseInt(word);
            if (value >= minimum) return value;
        } catch (NumberFormatException ignored) {}
        // One message covers both cases; Brigadier reports non-numbers and too-small values
        // differently.
        throw new CommandSyntaxException("Expected a whole number of at least " + minimum + ", found " + word);
    }
}
