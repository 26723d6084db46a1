// Stand-in for the game's item stack.
package net.minecraft;

public final class class_1799 {
    public final String item;
    public int count;

    public class_1799(String item, int count) { this.item = item; this.count = count; }

    /**
     * Count only; ItemStack also checks air.
     */
    public boolean method_7960() { return count <= 0; }

    public class_1799 method_46651(int count) { return new class_1799(item, count); }

    public void method_7934(int amount) { count -= amount; }
}
