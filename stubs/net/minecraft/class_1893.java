// Stand-in for Minecraft's Enchantments.
package net.minecraft;

public class class_1893 {
    public static final String field_9109 = "vanishing_curse";
    public static final String field_9113 = "binding_curse";
}
