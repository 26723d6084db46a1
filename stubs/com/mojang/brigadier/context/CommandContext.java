// Stand-in for the command library's context: the source and the parsed arguments.
package com.mojang.brigadier.context;

import java.util.Map;

public record CommandContext<S>(S source, Map<String, Integer> arguments) {
    public S getSource() { return source; }
}
