// Stand-in for Minecraft's LootFunction.
package net.minecraft;

public interface class_117 extends java.util.function.BiFunction<class_1799, class_47, class_1799> {
    class_5339 method_29321();

    interface class_118 { class_117 method_515(); }
}
