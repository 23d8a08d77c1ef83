// Stand-in for Minecraft's AnvilScreenHandler.
package net.minecraft;

public class class_1706 extends class_1703 {
    private final class_3915 field_7770 = new class_3915();

    public class_1706() {
        super(null, 0);
        slots = new class_1735[] {new class_1735(), new class_1735(), new class_1735()};
    }
    /**
     * Copies the left item at cost 1, while Minecraft computes repairs.
     */
    public void method_24928() {
        class_1799 left = method_7611(0).method_7677();
        method_7611(2).method_48931(left.method_7960() ? left : left.copy());
        field_7770.method_17404(left.method_7960() ? 0 : 1);
    }
    public int getLevelCost() { return field_7770.get(); }
}
