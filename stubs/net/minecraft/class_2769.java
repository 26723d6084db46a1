// Stand-in for the game's block state property.
package net.minecraft;

public record class_2769<T>(String name) {}
