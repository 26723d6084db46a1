// Stand-in for the game's command manager.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher.Node;
import com.mojang.brigadier.arguments.IntegerArgumentType;

public class class_2170 {
    /**
     * Returns nodes, not Brigadier argument builders.
     */
    public static Node<class_2168> method_9247(String literal) { return new Node<>(literal, null); }

    public static Node<class_2168> method_9244(String name, IntegerArgumentType type) { return new Node<>(name, type); }
}
