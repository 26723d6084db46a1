// Stand-in for the game's world: its side and the inventories at each position.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1937 {
    public final boolean field_9236;
    public final Map<class_2338, class_1263> inventories = new HashMap<>();

    public class_1937(boolean isClient) { field_9236 = isClient; }
}
