// Stand-in for Minecraft's NbtCompound.
package net.minecraft;

public class class_2487 extends java.util.LinkedHashMap<String, Object> {
    /**
     * Stores a Boolean, Minecraft a byte.
     */
    public void method_10556(String key, boolean value) { put(key, value); }
    public boolean method_10545(String key) { return containsKey(key); }
}
