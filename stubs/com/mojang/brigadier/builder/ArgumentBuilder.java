// Stand-in for Brigadier's builder, here also the command tree node.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.*;
import java.util.*;

@SuppressWarnings("unchecked")
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    public final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    public Command<S> command;
    SuggestionProvider<S> provider;
    private final String name;
    private final ArgumentType<?> type;

    ArgumentBuilder(String name, ArgumentType<?> type) {
        this.name = name;
        this.type = type;
    }

    public T then(ArgumentBuilder<S, ?> child) {
        children.add(child);
        return (T) this;
    }

    public T executes(Command<S> command) {
        this.command = command;
        return (T) this;
    }

    public boolean accepts(String word, CommandContext<S> context) {
        if (type == null) return name.equals(word);
        context.arguments.put(name, type.parse(word));
        return true;
    }

    public void suggest(String word, CommandContext<S> context, SuggestionsBuilder builder) {
        // The prefix match here is case-sensitive, unlike Brigadier, which compares literal
        // suggestions in lower case.
        if (type == null && name.startsWith(word)) builder.suggest(name);
        if (provider != null) provider.getSuggestions(context, builder);
    }
}
