// Stand-in for the game's container block entity.
package net.minecraft;

public abstract class class_2621 implements class_1263 {
    private final class_2338 pos;

    protected class_2621(Object type, class_2338 pos, class_2680 state) { this.pos = pos; }

    public class_2338 method_11016() { return pos; }

    /**
     * Empty; the game flags chunk changes.
     */
    public static void method_31663(class_1937 world, class_2338 pos, class_2680 state) {}
}
