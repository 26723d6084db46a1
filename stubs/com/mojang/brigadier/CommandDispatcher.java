// Stand-in for the command library's dispatcher: walks the registered trees word by word.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.HashMap;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null);

    public void register(CommandNode<S> command) { root.then(command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source, new HashMap<>());
        CommandNode<S> node = root;
        for (String word : input.trim().split(" +")) {
            node = node.children.stream()
                .filter(child -> child.requirement.test(source) && (child.type != null || child.name.equals(word)))
                .findFirst().orElseThrow(() -> new CommandSyntaxException("Unknown command: " + input));
            if (node.type != null) context.arguments().put(node.name, node.type.parse(word));
        }
        if (node.command == null) throw new CommandSyntaxException("Incomplete command: " + input);
        return node.command.applyAsInt(context);
    }
}
