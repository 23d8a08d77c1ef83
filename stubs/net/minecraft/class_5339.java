// Stand-in for Minecraft's LootFunctionType.
package net.minecraft;

public record class_5339(class_120.class_123<?> serializer) {}
