// Stand-in for Minecraft's ItemStack; its NBT holds its enchantments.
package net.minecraft;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null);
    private final class_1792 item;
    private class_2487 nbt;

    public class_1799(class_1792 item) { this.item = item; }
    public class_1792 method_7909() { return item; }
    public boolean method_7960() { return item == null; }
    public int method_7914() { return item.maxCount; }
    public class_2487 method_7969() { return nbt; }
    public class_2487 method_7948() { return nbt == null ? nbt = new class_2487() : nbt; }
    /**
     * Stores the level under the bare name, while Minecraft appends to an Enchantments list.
     */
    public void method_7978(String enchantment, int level) { method_7948().put(enchantment, level); }
    public class_1799 copy() {
        class_1799 copy = new class_1799(item);
        if (nbt != null) copy.method_7948().putAll(nbt);
        return copy;
    }
    public String toString() { return item == null ? "empty" : class_7923.field_41178.method_10221(item) + " " + nbt; }
}
