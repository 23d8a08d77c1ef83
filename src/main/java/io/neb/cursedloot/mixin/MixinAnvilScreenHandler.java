/*
 * Stops the anvil from working on items flagged by the loot function. Before the anvil works out
 * its result, this checks both input slots for the cursedloot:no_repair key. If either slot has
 * it, the code empties the output, sets the shadowed property to 0, and cancels the normal
 * computation. Items without the key go on to the normal behavior.
 */
package io.neb.cursedloot.mixin;

import net.minecraft.class_1703;
import net.minecraft.class_1706;
import net.minecraft.class_1799;
import net.minecraft.class_3915;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1706.class)
public abstract class MixinAnvilScreenHandler extends class_1703 {

    /**
     * Shadowed from the target class and set to zero, together with emptying the output, whenever
     * a flagged item is present.
     */
    @Shadow @Final private class_3915 field_7770;

    protected MixinAnvilScreenHandler(net.minecraft.class_3917<?> type, int syncId) {
        super(type, syncId);
    }

    @Inject(method = "method_24928", at = @At("HEAD"), cancellable = true)
    private void onUpdateResult(CallbackInfo ci) {
        // Anvil Slots: 0 (Left/Tool), 1 (Right/Material), 2 (Output)
        class_1799 leftItem = this.method_7611(0).method_7677();
        class_1799 rightItem = this.method_7611(1).method_7677();

        // Check if item is cursed
        if (isCursed(leftItem) || isCursed(rightItem)) {

            // The output is cleared as well as cancelled, so a result from an earlier computation
            // does not stay in the slot.
            this.method_7611(2).method_48931(class_1799.field_8037);

            this.field_7770.method_17404(0);

            // Stop the rest of Minecraft's calculations
            ci.cancel();
        }
    }

    /**
     * An item counts as flagged by the key's presence alone; empty stacks and stacks with no tag
     * count as not cursed.
     */
    private boolean isCursed(class_1799 stack) {
        if (stack.method_7960()) return false;
        net.minecraft.class_2487 nbt = stack.method_7969();

        return nbt != null && nbt.method_10545("cursedloot:no_repair");
    }
}
