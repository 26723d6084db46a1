/*
 * Mixin invoker interface that exposes class_2614's setTransferCooldown, needsCooldown, isFull and
 * static getOutputInventory, so HopperBlockEntityMixin can call them on a cast block entity.
 */
package com.lorverex.hopperenhancer.mixin;

import net.minecraft.class_1263;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2614;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_2614.class)
public interface HopperBlockEntityInvoker {
    @Invoker("setTransferCooldown")
    void invokeSetTransferCooldown(int cooldown);

    @Invoker("needsCooldown")
    boolean invokeNeedsCooldown();

    @Invoker("isFull")
    boolean invokeIsFull();

    @Invoker("getOutputInventory")
    static class_1263 invokeGetOutputInventory(class_1937 world, class_2338 pos, class_2614 hopper) {
        // Mixin replaces this body when it applies the invoker, so reaching the throw means the
        // invoker was not applied.
        throw new AssertionError();
    }
}
