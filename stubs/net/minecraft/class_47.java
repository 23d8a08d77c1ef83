// Stand-in for Minecraft's LootContext.
package net.minecraft;

public record class_47(class_5819 method_294) {}
