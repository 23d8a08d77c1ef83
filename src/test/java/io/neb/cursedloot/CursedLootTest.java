/*
 * Runs the mod end to end through the stub launcher, which loads it with its mixins applied, and
 * checks the text it prints. run writes or deletes the config file, sends both output streams into
 * one buffer for a single launch, and returns that text. loot sets three curse chances to 1 ahead
 * of the given config and runs the stub game over built-in tables and a data pack. Each test then
 * looks for printed stack or anvil lines, or for the config written on first start.
 */
package io.neb.cursedloot;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import net.fabricmc.loader.launch.Launcher;
import org.junit.jupiter.api.Test;

class CursedLootTest {
    static final Path CONFIG = Path.of("config/cursedloot.properties");
    static final String SWORD = "dungeon: minecraft:diamond_sword", CURSED = " {cursedloot:no_repair=true, vanishing_curse=1";

    static String run(String config, String... args) throws Exception {
        Files.createDirectories(CONFIG.getParent());
        // Deleting first makes a null config mean no file at all, so the mod's first start writes
        // its defaults.
        Files.deleteIfExists(CONFIG);
        if (config != null) Files.writeString(CONFIG, config);
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        // Errors share the buffer, so a reported parse failure can be matched just like a loot
        // line.
        System.setErr(System.out);
        Launcher.main(args);
        System.setOut(out);
        System.setErr(err);
        return buffer.toString();
    }

    static void loot(String config, String... lines) throws Exception {
        // The first folder is read as built-in tables and the second as a data pack.
        String out = run("toolsVanishingCurseChance=1\narmorsVanishingCurseChance=1\narmorsBindingCurseChance=1\n" + config, "../../stubs/game", "../../stubs/datapack");
        // Requiring the newline keeps a line from matching only the start of a longer printed
        // line.
        for (String line : lines) assertTrue(out.contains(line + "\n"), out);
    }

    @Test
    void startWritesTheDefaultConfig() throws Exception {
        run(null);
        assertTrue(Files.readString(CONFIG).contains("toolsVanishingCurseChance=0.65\n"));
    }

    @Test
    void configIsReadAndAChanceThatIsNoNumberIsReported() throws Exception {
        loot("toolsVanishingCurseChance=0\ntoolsUnableToRepairInAnvil=false\narmorsVanishingCurseChance=0\narmorsUnableToRepairInAnvil=no\n"
                + "blacklist=minecraft:bread , minecraft:iron_pickaxe", SWORD + " null", "chestplate {binding_curse=1}", "pickaxe null");
        loot("toolsVanishingCurseChance=0\narmorsVanishingCurseChance=often\nblacklist=minecraft:diamond_sword",
                "input string: \"often\"", SWORD + " {cursedloot:no_repair=true}");
    }

    @Test
    void dataGenerationGeneratesNothing() throws Exception {
        assertEquals("Data generation: 1 pack(s), nothing generated\n", run("", "--datagen"));
    }

    @Test
    void builtinChestLootIsCursedAndOtherLootIsNot() throws Exception {
        loot("blacklist=minecraft:iron_pickaxe", SWORD + CURSED + "}", "chestplate" + CURSED + ", binding_curse=1}",
                "waxed_copper_block" + CURSED + "}", "pickaxe null", "book null", "bread null", "zombie: minecraft:diamond_sword null");
    }

    @Test
    void dataPackTablesApplyTheFunctionUnderTheirConditions() throws Exception {
        loot("", "always_cursed: minecraft:diamond_sword" + CURSED + "}", "never_cursed: minecraft:diamond_sword null");
    }

    @Test
    void anvilRefusesFlaggedItemsOnEitherSide() throws Exception {
        loot("", CURSED + "}\n  anvil, left: empty, level cost 0\n  anvil, right: empty, level cost 0", "bread null\n  anvil, left: minecraft:bread null, level cost 1");
    }
}
