/*
 * A singleton that turns a broken-open ore into loot. It maps the ore block to its tier, has
 * RandomLootGenerator build the items from the world's method_30349 value, hands them to
 * InventoryRewardHandler, and returns the generated list.
 */
package com.garbeto.zzoporechest.loot;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public final class LootManager {

    private static final LootManager INSTANCE = new LootManager();

    private LootManager() {}

    public static LootManager getInstance() {
        return INSTANCE;
    }

    public List<class_1799> generateAndRewardLoot(
        class_3222 player,
        class_3218 world,
        class_2248 oreBlock,
        class_2338 pos
    ) {
        if (player == null || world == null || oreBlock == null) {
            return List.of();
        }

        // Get the tier for this ore
        var tier = LootTableRegistry.getTier(oreBlock);
        // A block with no tier gets nothing and an empty list, and no item is generated or given.
        if (tier == null) {
            return List.of();
        }

        // Generate loot items
        List<class_1799> lootItems = RandomLootGenerator.generateLoot(
            world.method_30349(),
            tier
        );

        // Give loot to player
        InventoryRewardHandler.giveLoot(player, world, lootItems);

        // giveLoot inserts copies, so the stacks returned here are the generated originals and are
        // unaffected by insertion.
        return lootItems;
    }
}
