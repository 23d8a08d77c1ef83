// Stand-in for Fabric API's LootTableEvents.
package net.fabricmc.fabric.api.loot.v2;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

public class LootTableEvents {
    /**
     * Fabric's events come from EventFactory instead.
     */
    public static final Event<Modify> MODIFY = new Event<>();

    public interface Modify {
        void modifyLootTable(Object resources, Object lootManager, class_2960 id, class_52.class_53 tableBuilder, LootTableSource source);
    }
}
