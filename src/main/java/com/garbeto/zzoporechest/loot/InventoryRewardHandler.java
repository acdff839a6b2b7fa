package com.garbeto.zzoporechest.loot;

import java.util.List;

import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Delivers loot to the inventory first and drops any overflow at the player.
 */
public final class InventoryRewardHandler {

    private InventoryRewardHandler() {}

    public static void giveLoot(
        class_3222 player,
        class_3218 world,
        List<class_1799> lootItems
    ) {
        // Returns before the sync and sound, so empty loot plays nothing.
        if (player == null || world == null || lootItems == null || lootItems.isEmpty()) {
            return;
        }

        boolean droppedAnyItem = false;

        for (class_1799 loot : lootItems) {
            if (loot == null || loot.method_7960()) {
                continue;
            }

            // Create a copy to avoid modifying the original
            class_1799 itemToGive = loot.method_7972();

            // Try to insert into player's inventory
            boolean inserted = player.method_31548().method_7394(itemToGive);

            // If insertion failed or partial insertion, drop the rest
            if (!inserted && !itemToGive.method_7960()) {
                class_1542 itemEntity = player.method_7329(itemToGive, false, false);
                if (itemEntity != null) {
                    // Pickup delay is cleared and the owner set, so the player can collect the
                    // drop at once and it is tied to them.
                    itemEntity.method_6975();
                    itemEntity.method_48349(player.method_5667());
                    droppedAnyItem = true;
                }
            }
        }

        // Force inventory sync to client
        player.field_7498.method_7623();
        player.field_7512.method_7623();

        // Play a loot pickup sound at the player's position
        world.method_43128(
            null,
            player.method_23317(),
            player.method_23318(),
            player.method_23321(),
            class_3417.field_15197,
            class_3419.field_15248,
            0.8f,
            1.2f
        );
    }
}
