/*
 * Loot function that marks rolled items as cursed. It sorts each stack into armor, tool or weapon,
 * or neither. Then, as the config says, it tags the stack with the cursedloot:no_repair key that
 * the anvil mixin looks for and may add curse enchantments at random. Every setting is read from
 * the static fields of CursedLootConfig each time it runs, so the config must be loaded before any
 * loot is rolled. The function keeps no state beyond its conditions. It reports its type through
 * Cursedloot.APPLY_CURSE.
 */
package io.neb.cursedloot;

import net.minecraft.class_117;
import net.minecraft.class_120;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1893;
import net.minecraft.class_2960;
import net.minecraft.class_47;
import net.minecraft.class_5339;
import net.minecraft.class_5341;
import net.minecraft.class_5819;
import net.minecraft.class_7923;

public class ApplyCurseFunction extends class_120 {

    /**
     * Takes only the loot conditions, passed in by the builder or the Serializer; no instance has
     * any settings of its own.
     */
    protected ApplyCurseFunction(class_5341[] conditions) {
        super(conditions);
    }


    /**
     * Hands the conditions to the constructor; Cursedloot uses this builder to attach the function
     * to loot tables.
     */
    public static class_117.class_118 builder() {
        return class_120.method_520(ApplyCurseFunction::new);
    }

    /**
     * Changes the given stack in place and returns that same stack; items that are neither armor
     * nor tool or weapon come back unchanged.
     */
    @Override
    protected class_1799 method_522(class_1799 stack, class_47 context) {
        class_5819 random = context.method_294();

        class_1792 item = stack.method_7909();

        // 1. Is it Armor?
        boolean isArmor = item instanceof class_1738;

        // 2. Is it a manufactured Tool/Weapon?
        class_2960 id = class_7923.field_41178.method_10221(item);

        // Check Blacklist FIRST
        if (CursedLootConfig.blacklist.contains(id.toString())) {
            // A blacklisted id skips every later check, so it gets no key and no curse; an entry
            // must equal id.toString() exactly.
            return stack;
        }

        // Check Manufactured (Durability or Enchantability)
        int enchantability = item.method_7837();
        boolean damageable = item.method_7846();

        // Tools/Weapons must be Damageable OR be Enchantable Single Items
        boolean isStandardWeapon = damageable || (enchantability > 0 && stack.method_7914() == 1);

        // Name Matching (Double Safety)
        boolean isNameMatch = false;
        String path = id.method_12832();
        // These are plain substring tests, so "diamond_pickaxe" matches through "axe" even if it
        // failed the checks above.
        if (path.contains("sword") || path.contains("axe") || path.contains("dagger") ||
                path.contains("spear") || path.contains("glaive") || path.contains("halberd") ||
                path.contains("hammer") || path.contains("mace") || path.contains("katana")) {
            isNameMatch = true;
        }

        // Armor is left out here so that damageable armor goes to the armor branch and not the
        // tool branch.
        boolean isToolOrWeapon = !isArmor && (isStandardWeapon || isNameMatch);

        // --- APPLY LOGIC ---

        if (isToolOrWeapon) {
            // TOOL LOGIC
            if (CursedLootConfig.toolsUnableToRepairInAnvil) {
                net.minecraft.class_2487 nbt = stack.method_7948();
                // The anvil mixin checks only whether this key is present, never whether its value
                // is true.
                nbt.method_10556("cursedloot:no_repair", true);
            }

            // Each stack gets one roll: with the default 0.65, a roll of 0.4 adds the curse and a
            // roll of 0.7 does not.
            if (random.method_43058() < CursedLootConfig.toolsVanishingCurseChance) {
                stack.method_7978(class_1893.field_9109, 1); // Vanishing
            }

        } else if (isArmor) {
            // ARMOR LOGIC
            if (CursedLootConfig.armorsUnableToRepairInAnvil) {
                net.minecraft.class_2487 nbt = stack.method_7948();
                nbt.method_10556("cursedloot:no_repair", true);
            }

            // Configurable chance: Vanishing Curse
            if (random.method_43058() < CursedLootConfig.armorsVanishingCurseChance) {
                stack.method_7978(class_1893.field_9109, 1);
            }

            // Configurable chance: Binding Curse
            if (random.method_43058() < CursedLootConfig.armorsBindingCurseChance) {
                // This roll is separate from the vanishing roll, so one armor piece can get both
                // curses, one, or neither.
                stack.method_7978(class_1893.field_9113, 1);
            }
        }

        return stack;
    }


    @Override
    public class_5339 method_29321() {
        // Gives null if called before Cursedloot.onInitialize has set APPLY_CURSE.
        return Cursedloot.APPLY_CURSE;
    }

    public static class Serializer extends class_120.class_123<ApplyCurseFunction> {
        @Override
        public ApplyCurseFunction method_530(com.google.gson.JsonObject json, com.google.gson.JsonDeserializationContext context, class_5341[] conditions) {
            return new ApplyCurseFunction(conditions);
        }

        @Override
        public void method_529(com.google.gson.JsonObject json, ApplyCurseFunction object, com.google.gson.JsonSerializationContext context) {
            // Writes only what the parent writes, which matches method_530 reading nothing but the
            // conditions.
            super.method_529(json, object, context);
        }
    }
}
