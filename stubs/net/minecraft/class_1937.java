// Stand-in for the game's world: its side, and a hopper and its state between 64 items and an empty inventory.
package net.minecraft;

import java.util.Map;

public class class_1937 {
    public final boolean field_9236;
    public final class_2614 above = new class_2614(new class_2338(0, 65, 0)), hopper = new class_2614(new class_2338(0, 64, 0)), below = new class_2614(new class_2338(0, 63, 0));
    public class_2680 state = new class_2680(Map.of(class_2377.field_11126, true, class_2377.field_11129, class_2350.field_11033));

    public class_1937(boolean isClient) {
        field_9236 = isClient;
        above.method_5447(0, new class_1799("minecraft:stone", 64));
    }
}
