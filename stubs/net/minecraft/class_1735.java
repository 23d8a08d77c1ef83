// Stand-in for Minecraft's Slot.
package net.minecraft;

public class class_1735 {
    /**
     * Keeps stacks without an inventory.
     */
    private class_1799 stack = class_1799.field_8037;

    public class_1799 method_7677() { return stack; }
    public void method_48931(class_1799 stack) { this.stack = stack; }
}
