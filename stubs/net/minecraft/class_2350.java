// Stand-in for the game's direction: down and up.
package net.minecraft;

public enum class_2350 {
    field_11033, field_11036;

    public class_2350 method_10153() { return values()[1 - ordinal()]; }
}
