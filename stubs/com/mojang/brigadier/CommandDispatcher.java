// Stand-in for the command library's dispatcher, context and builders (its nodes).
package com.mojang.brigadier;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;
import java.util.function.*;

public class CommandDispatcher<S> {
    private final Node<S> root = new Node<>("", null);

    public void register(Node<S> command) { root.then(command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        Context<S> context = new Context<>(source, new HashMap<>());
        Node<S> node = root;
        for (String word : input.trim().split(" +")) {
            // Takes the first child whose requirement passes that is an argument or a matching
            // literal; Brigadier instead prefers a matching literal and falls back to arguments.
            node = node.children.stream()
                .filter(child -> child.requirement.test(source) && (child.type != null || child.name.equals(word)))
                .findFirst().orElseThrow(() -> new CommandSyntaxException("Unknown command: " + input));
            if (node.type != null) context.arguments().put(node.name, node.type.parse(word));
        }
        if (node.command == null) throw new CommandSyntaxException("Incomplete command: " + input);
        return node.command.applyAsInt(context);
    }

    public record Context<S>(S getSource, Map<String, Integer> arguments) {}

    public static class Node<S> {
        final String name;
        final IntegerArgumentType type;
        final List<Node<S>> children = new ArrayList<>();
        Predicate<S> requirement = source -> true;
        ToIntFunction<Context<S>> command;

        public Node(String name, IntegerArgumentType type) { this.name = name; this.type = type; }

        public Node<S> requires(Predicate<S> requirement) { this.requirement = requirement; return this; }

        public Node<S> then(Node<S> child) { children.add(child); return this; }

        public Node<S> executes(ToIntFunction<Context<S>> command) { this.command = command; return this; }
    }
}
