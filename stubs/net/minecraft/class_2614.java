// Stand-in for the game's hopper block entity, with the game's tick.
package net.minecraft;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

public class class_2614 extends class_2621 {
    private final class_1799[] slots = new class_1799[5];
    private int transferCooldown;

    public class_2614(class_2338 pos) {
        super(null, pos, null);
        Arrays.setAll(slots, slot -> new class_1799(null, 0));
    }

    public int method_5439() { return slots.length; }

    public class_1799 method_5438(int slot) { return slots[slot]; }

    public void method_5447(int slot, class_1799 stack) { slots[slot] = stack; }

    public boolean method_5442() { return Arrays.stream(slots).allMatch(class_1799::method_7960); }

    public void method_5431() {}

    public static void serverTick(class_1937 world, class_2338 pos, class_2680 state, class_2614 hopper) {
        if (--hopper.transferCooldown <= 0) {
            hopper.setTransferCooldown(0);
            insertAndExtract(world, pos, state, hopper, () -> extract(world.above, hopper));
        }
    }

    private static boolean extract(class_2614 from, class_2614 hopper) {
        for (class_1799 stack : from.slots) {
            if (!stack.method_7960() && method_11260(from, hopper, stack.method_46651(1), null).method_7960()) {
                stack.method_7934(1);
                return true;
            }
        }
        return false;
    }

    /**
     * Moves nothing and returns false, unlike the game's, which inserts into the facing inventory
     * and extracts from above.
     */
    private static boolean insertAndExtract(class_1937 world, class_2338 pos, class_2680 state, class_2614 hopper, BooleanSupplier extract) { return false; }

    private void setTransferCooldown(int cooldown) { transferCooldown = cooldown; }

    private boolean needsCooldown() { return transferCooldown > 0; }

    private boolean isFull() { return Arrays.stream(slots).allMatch(stack -> stack.count >= 64); }

    /**
     * Always the inventory below; the game looks in the facing direction.
     */
    private static class_1263 getOutputInventory(class_1937 world, class_2338 pos, class_2614 hopper) { return world.below; }

    public static class_1799 method_11260(class_1263 from, class_1263 to, class_1799 stack, Object side) {
        for (int slot = 0; slot < to.method_5439() && !stack.method_7960(); slot++) {
            class_1799 there = to.method_5438(slot);
            if (there.method_7960()) to.method_5447(slot, there = stack.method_46651(0));
            if (stack.item.equals(there.item)) {
                // Fixed 64-item cap; the game uses stack and inventory limits.
                int moved = Math.min(stack.count, 64 - there.count);
                there.count += moved;
                stack.method_7934(moved);
            }
        }
        return stack;
    }
}
