// Stand-in for Minecraft's LootTable.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds items directly, while Minecraft tables hold pools.
 */
public record class_52(List<class_1792> items, List<class_117> functions) {
    public static class class_53 {
        public final List<class_1792> items = new ArrayList<>();
        public final List<class_117> functions = new ArrayList<>();

        public void method_335(class_117.class_118 function) { functions.add(function.method_515()); }
        public class_52 build() { return new class_52(items, functions); }
    }
}
