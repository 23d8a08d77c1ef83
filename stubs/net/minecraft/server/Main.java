// Stand-in for the Minecraft game.
package net.minecraft.server;

import com.google.gson.*;
import java.nio.file.*;
import java.util.stream.Stream;
import net.fabricmc.fabric.api.loot.v2.*;
import net.minecraft.*;

public class Main {
    private static final Gson GSON = new GsonBuilder().registerTypeAdapter(class_5341.class, (JsonDeserializer<class_5341>) (json, type, context) -> {
        // Every condition is read as a random chance whatever its type, while Minecraft dispatches
        // on the condition field.
        float chance = json.getAsJsonObject().get("chance").getAsFloat();
        return loot -> loot.method_294().method_43058() < chance;
    }).registerTypeAdapter(class_117.class, (JsonDeserializer<class_117>) (json, type, context) -> {
        JsonObject function = json.getAsJsonObject();
        class_5341[] conditions = context.deserialize(function.has("conditions") ? function.get("conditions") : new JsonArray(), class_5341[].class);
        return class_7923.field_41134.get(new class_2960(function.get("function").getAsString())).serializer().method_530(function, context, conditions);
    }).create();

    public static void run(String[] folders) throws Exception {
        item("diamond_sword", new class_1792(1561, 10, 1));
        item("iron_pickaxe", new class_1792(250, 14, 1));
        item("diamond_chestplate", new class_1738(528, 10));
        item("bread", new class_1792(0, 0, 64));
        item("book", new class_1792(0, 1, 64));
        item("waxed_copper_block", new class_1792(0, 0, 64));
        for (int i = 0; i < folders.length; i++) {
            Path data = Path.of(folders[i], "data");
            try (Stream<Path> files = Files.walk(data)) {
                for (Path file : (Iterable<Path>) files.sorted()::iterator) {
                    String[] parts = data.relativize(file).toString().split("/", 3);
                    if (parts.length == 3 && parts[1].equals("loot_tables") && parts[2].endsWith(".json")) {
                        // The first folder is treated as vanilla and every later one as a data
                        // pack, so MOD never occurs here.
                        table(new class_2960(parts[0], parts[2].replace(".json", "")), JsonParser.parseString(Files.readString(file)).getAsJsonObject(),
                                i == 0 ? LootTableSource.VANILLA : LootTableSource.DATA_PACK);
                    }
                }
            }
        }
    }

    private static void item(String path, class_1792 item) {
        class_2378.method_10230(class_7923.field_41178, new class_2960("minecraft", path), item);
    }

    private static void table(class_2960 id, JsonObject json, LootTableSource source) {
        class_52.class_53 builder = new class_52.class_53();
        // Only each entry's name is read, once per entry, while Minecraft rolls pools by count and
        // weight.
        json.getAsJsonArray("pools").forEach(pool -> pool.getAsJsonObject().getAsJsonArray("entries")
                .forEach(entry -> builder.items.add(class_7923.field_41178.get(new class_2960(entry.getAsJsonObject().get("name").getAsString())))));
        if (json.has("functions")) json.getAsJsonArray("functions").forEach(function -> builder.functions.add(GSON.fromJson(function, class_117.class)));
        // Passes null where Fabric gives the resource and loot managers.
        LootTableEvents.MODIFY.forEach(listener -> listener.modifyLootTable(null, null, id, builder, source));
        class_52 table = builder.build();
        class_47 context = new class_47(new class_5819());
        for (class_1792 item : table.items()) {
            class_1799 stack = new class_1799(item);
            for (class_117 function : table.functions()) stack = function.apply(stack, context);
            System.out.println(id + ": " + stack);
            for (int slot = 0; slot < 2; slot++) {
                class_1706 anvil = new class_1706();
                anvil.method_7611(slot).method_48931(stack);
                anvil.method_7611(1 - slot).method_48931(new class_1799(item));
                anvil.method_24928();
                System.out.println("  anvil, " + (slot == 0 ? "left" : "right") + ": " + anvil.method_7611(2).method_7677() + ", level cost " + anvil.getLevelCost());
            }
        }
    }
}
