// Stand-in for the command library's literal and argument builders, which serve as the tree's nodes.
package com.mojang.brigadier;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;

public class CommandNode<S> {
    final String name;
    final IntegerArgumentType type;
    final List<CommandNode<S>> children = new ArrayList<>();
    Predicate<S> requirement = source -> true;
    ToIntFunction<CommandContext<S>> command;

    public CommandNode(String name, IntegerArgumentType type) {
        this.name = name;
        this.type = type;
    }

    public CommandNode<S> requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return this;
    }

    public CommandNode<S> then(CommandNode<S> child) {
        children.add(child);
        return this;
    }

    public CommandNode<S> executes(ToIntFunction<CommandContext<S>> command) {
        this.command = command;
        return this;
    }
}
