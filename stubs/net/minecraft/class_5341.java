// Stand-in for Minecraft's LootCondition.
package net.minecraft;

public interface class_5341 extends java.util.function.Predicate<class_47> {}
