// Stand-in for the game's command source: a permission level; the feedback it is sent is printed.
package net.minecraft;

import java.util.function.Supplier;

public class class_2168 {
    private final int level;

    public class_2168(int level) { this.level = level; }

    public boolean method_9259(int level) { return this.level >= level; }

    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) { System.out.println(feedback.get().getString()); }
}
