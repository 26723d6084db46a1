// Stand-in for the game's hopper block.
package net.minecraft;

public class class_2377 {
    public static final class_2769<Boolean> field_11126 = new class_2769<>("enabled");
    public static final class_2769<class_2350> field_11129 = new class_2769<>("facing");
}
