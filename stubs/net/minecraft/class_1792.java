// Stand-in for Minecraft's Item.
package net.minecraft;

public class class_1792 {
    private final int maxDamage, enchantability;
    final int maxCount;

    /**
     * Minecraft passes these through Item.Settings instead.
     */
    public class_1792(int maxDamage, int enchantability, int maxCount) { this.maxDamage = maxDamage; this.enchantability = enchantability; this.maxCount = maxCount; }
    public int method_7837() { return enchantability; }
    public boolean method_7846() { return maxDamage > 0; }
}
