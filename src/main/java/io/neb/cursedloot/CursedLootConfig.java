/*
 * Keeps the mod's settings in mutable static fields that ApplyCurseFunction reads directly, and
 * stores them in cursedloot.properties in the Fabric config directory. Cursedloot calls load()
 * once at startup. If the file exists, load() fills each field from it and uses the built-in
 * default for any missing key. If there is no file, it calls save() to write the current values.
 * save() uses the same key names and the same comma-joined blacklist format that load() parses, so
 * the two match.
 */
package io.neb.cursedloot;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;

import net.fabricmc.loader.api.FabricLoader;

public class CursedLootConfig {

    /**
     * Each chance is compared against a random roll in ApplyCurseFunction.
     */
    public static double toolsVanishingCurseChance = 0.65;

    // Armor Settings
    public static double armorsVanishingCurseChance = 0.5;
    public static double armorsBindingCurseChance = 0.5;

    public static boolean toolsUnableToRepairInAnvil = true;
    public static boolean armorsUnableToRepairInAnvil = true;

    // Black list for items to exclude
    public static List<String> blacklist = new ArrayList<>();

    /**
     * Worked out once, when the class is first loaded.
     */
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("cursedloot.properties");

    public static void load() {
        Properties props = new Properties();
        if (Files.exists(CONFIG_PATH)) {
            try (InputStream in = Files.newInputStream(CONFIG_PATH)) {
                props.load(in);
                // All keys are parsed in order inside one try block, so a bad number throws and
                // every key after it keeps its earlier value.
                toolsVanishingCurseChance = Double.parseDouble(props.getProperty("toolsVanishingCurseChance", "0.65"));

                armorsVanishingCurseChance = Double.parseDouble(props.getProperty("armorsVanishingCurseChance", "0.5"));
                armorsBindingCurseChance = Double.parseDouble(props.getProperty("armorsBindingCurseChance", "0.5"));

                // parseBoolean gives false for any value other than "true" in any letter case, so
                // a typo turns the option off.
                toolsUnableToRepairInAnvil = Boolean.parseBoolean(props.getProperty("toolsUnableToRepairInAnvil", "true"));
                armorsUnableToRepairInAnvil = Boolean.parseBoolean(props.getProperty("armorsUnableToRepairInAnvil", "true"));

                String blacklistStr = props.getProperty("blacklist", "");
                // A missing or empty blacklist keeps the current list and does not clear it;
                // otherwise the value is split on commas and trimmed, so "a:b, c:d" gives two ids.
                if (!blacklistStr.isEmpty()) {
                    blacklist = Arrays.stream(blacklistStr.split(",")).map(String::trim).collect(Collectors.toList());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // There is no file yet, so the current defaults are written out to create it.
            save();
        }
    }

    public static void save() {
        Properties props = new Properties();
        props.setProperty("toolsVanishingCurseChance", String.valueOf(toolsVanishingCurseChance));
        props.setProperty("armorsVanishingCurseChance", String.valueOf(armorsVanishingCurseChance));
        props.setProperty("armorsBindingCurseChance", String.valueOf(armorsBindingCurseChance));
        props.setProperty("toolsUnableToRepairInAnvil", String.valueOf(toolsUnableToRepairInAnvil));
        props.setProperty("armorsUnableToRepairInAnvil", String.valueOf(armorsUnableToRepairInAnvil));
        // Joined with commas to match the split in load(); an empty list is written as an empty
        // value.
        props.setProperty("blacklist", String.join(",", blacklist));

        try (OutputStream out = Files.newOutputStream(CONFIG_PATH)) {
            props.store(out, "Cursed Loot Configuration");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
