// Stand-in for Brigadier's integer argument.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public class IntegerArgumentType {
    public static ArgumentType<Integer> integer(int minimum) {
        return word -> {
            int value = Integer.parseInt(word);
            if (value < minimum) {
                // IllegalArgumentException here, unlike Brigadier, which throws
                // CommandSyntaxException.
                throw new IllegalArgumentException("Integer must not be less than " + minimum + ", found " + value);
            }
            return value;
        };
    }

    public static int getInteger(CommandContext<?> context, String name) {
        return (Integer) context.arguments.get(name);
    }
}
