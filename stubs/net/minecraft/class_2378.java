// Stand-in for Minecraft's Registry.
package net.minecraft;

public class class_2378<T> extends java.util.LinkedHashMap<class_2960, T> {
    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        registry.put(id, value);
        return value;
    }
    /**
     * Unknown values give null, while Minecraft's item registry gives air's id.
     */
    public class_2960 method_10221(T value) {
        for (class_2960 id : keySet()) if (get(id) == value) return id;
        return null;
    }
}
