/*
 * Mod entry point: it loads the config, registers the apply_curse loot function type, and attaches
 * that function to matching loot tables. The order matters, because the config fields and
 * APPLY_CURSE must be set before any table using the function is rolled.
 */
package io.neb.cursedloot;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class Cursedloot implements ModInitializer {
    public static final String MOD_ID = "cursedloot";

    // Static reference so the loot function can report its type
    public static net.minecraft.class_5339 APPLY_CURSE;

    @Override
    public void onInitialize() {
        CursedLootConfig.load();


        // Registered as cursedloot:apply_curse and kept so that ApplyCurseFunction.method_29321
        // can return it.
        APPLY_CURSE = class_2378.method_10230(class_7923.field_41134,
                new class_2960(MOD_ID, "apply_curse"),
                new net.minecraft.class_5339(new ApplyCurseFunction.Serializer()));

        LootTableEvents.MODIFY.register((resourceManager, lootManager, id, tableBuilder, lootTableSource) -> {

            // Only tables from a built-in source are changed, and only when their id contains
            // "chests/" or "archaeology/"; tables from any other source, such as a data pack, are
            // skipped.
            if (lootTableSource.isBuiltin()) {
                if(id.toString().contains("chests/") || id.toString().contains("archaeology/")) {
                    tableBuilder.method_335(ApplyCurseFunction.builder());
                }
            }
        });
    }


}
