// Stand-in for Minecraft's ScreenHandler.
package net.minecraft;

public abstract class class_1703 {
    protected class_1735[] slots;

    /**
     * Both arguments are discarded.
     */
    protected class_1703(class_3917<?> type, int syncId) {}
    public class_1735 method_7611(int index) { return slots[index]; }
}
