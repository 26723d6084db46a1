// Stand-in for the game's block state.
package net.minecraft;

import java.util.Map;

public record class_2680(Map<Object, Object> properties) {
    public Object method_11654(Object property) { return properties.get(property); }
}
