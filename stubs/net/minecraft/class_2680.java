// Stand-in for the game's block state.
package net.minecraft;

import java.util.Map;

public record class_2680(Map<Object, Object> properties) {
    public <T> T method_11654(class_2769<T> property) { return (T) properties.get(property); }
}
