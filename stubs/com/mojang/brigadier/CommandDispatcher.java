// Stand-in for Brigadier's dispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    private static final String UNKNOWN = "Unknown or incomplete command";
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input) {
        CommandContext<S> context = new CommandContext<>();
        String[] words = input.split(" ");
        Command<S> command = walk(words, words.length, context).command;
        if (command == null) throw new IllegalArgumentException(UNKNOWN);
        return command.run(context);
    }

    public CompletableFuture<List<String>> getCompletionSuggestions(String input) {
        CommandContext<S> context = new CommandContext<>();
        String[] words = input.split(" ", -1);
        SuggestionsBuilder builder = new SuggestionsBuilder();
        for (ArgumentBuilder<S, ?> child : walk(words, words.length - 1, context).children) {
            child.suggest(words[words.length - 1], context, builder);
        }
        return builder.buildFuture();
    }

    private ArgumentBuilder<S, ?> walk(String[] words, int count, CommandContext<S> context) {
        ArgumentBuilder<S, ?> node = root;
        for (int i = 0; i < count; i++) {
            String word = words[i];
            // The first accepting child wins with no retry of siblings, and failures throw
            // IllegalArgumentException, unlike Brigadier, which weighs every child and throws
            // CommandSyntaxException.
            node = node.children.stream().filter(child -> child.accepts(word, context)).findFirst()
                    .orElseThrow(() -> new IllegalArgumentException(UNKNOWN));
        }
        return node;
    }
}
