/*
 * Takes over class_2614's insertAndExtract: the injection at its head sets a return value on every
 * path, so the method's own body is skipped. It pushes items out through tryPushItemsOut up to
 * hopperTransferRate times, calls the extract supplier up to the same count, and then sets the
 * cooldown from hopperCooldownTicks. HopperBlockEntityInvoker supplies the cooldown, fullness and
 * output-inventory calls.
 */
package com.lorverex.hopperenhancer.mixin;

import com.lorverex.hopperenhancer.HopperEnhancerMod;

import java.util.function.BooleanSupplier;

import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2377;
import net.minecraft.class_2614;
import net.minecraft.class_2621;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2614.class)
public abstract class HopperBlockEntityMixin extends class_2621 {

    /**
     * Needed only so the class compiles against class_2621's constructor; the mixin class itself
     * is never instantiated, so the null arguments are never used.
     */
    protected HopperBlockEntityMixin() {
        super(null, null, null);
    }

    @Inject(
        method = "insertAndExtract",
        at = @At("HEAD"),
        cancellable = true
    )
    private static void onHopperTransferTick(class_1937 world, class_2338 pos, class_2680 state, class_2614 blockEntity, BooleanSupplier extract, CallbackInfoReturnable<Boolean> cir) {
        if (world.field_9236) {
            cir.setReturnValue(false);
            return;
        }

        HopperBlockEntityInvoker invoker = (HopperBlockEntityInvoker) blockEntity;

        // Returning here skips the cooldown reset below, so a pending cooldown or a false
        // field_11126 property leaves the timer as it is.
        if (invoker.invokeNeedsCooldown() || !state.method_11654(class_2377.field_11126)) {
            cir.setReturnValue(false);
            return;
        }

        boolean transferredAny = false;

        // Move items out, up to hopperTransferRate per tick
        for (int i = 0; i < HopperEnhancerMod.hopperTransferRate && !blockEntity.method_5442(); i++) {
            if (!tryPushItemsOut(blockEntity, world, state)) break;
            transferredAny = true;
        }

        // Pull items in, as many as allowed this cycle
        for (int i = 0; i < HopperEnhancerMod.hopperTransferRate && !invoker.invokeIsFull() && extract.getAsBoolean(); i++) {
            transferredAny = true;
        }

        // Set after every attempt that passed the checks above, even when nothing moved.
        invoker.invokeSetTransferCooldown(HopperEnhancerMod.hopperCooldownTicks);

        if (transferredAny) {
            class_2614.method_31663(world, pos, state);
            cir.setReturnValue(true);
        } else {
            cir.setReturnValue(false);
        }
    }

    private static boolean tryPushItemsOut(class_2614 hopper, class_1937 world, class_2680 state) {
        // With no output inventory the push loop stops on its first pass.
        class_1263 target = HopperBlockEntityInvoker.invokeGetOutputInventory(world, hopper.method_11016(), hopper);
        if (target == null) return false;

        // Slots are scanned in order, and the first non-empty slot whose insert succeeds gives up
        // an item; e.g. if slot 0 is refused and slot 1 accepted, only slot 1 changes.
        for (int i = 0; i < hopper.method_5439(); i++) {
            if (!hopper.method_5438(i).method_7960()) {
                class_1799 original = hopper.method_5438(i);
                class_1799 toTransfer = original.method_46651(1);
                class_1799 result = class_2614.method_11260(hopper, target, toTransfer, state.method_11654(class_2377.field_11129).method_10153());
                // The original stack is reduced with method_7934(1) and written back only when
                // method_7960 holds for the stack returned by method_11260; otherwise the scan
                // goes on to the next slot.
                if (result.method_7960()) {
                    original.method_7934(1);
                    hopper.method_5447(i, original);
                    target.method_5431();
                    return true;
                }
            }
        }
        return false;
    }
}
