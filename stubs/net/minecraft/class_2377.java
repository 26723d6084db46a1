// Stand-in for the game's hopper block.
package net.minecraft;

public class class_2377 {
    public static final Object field_11126 = "enabled", field_11129 = "facing";
}
