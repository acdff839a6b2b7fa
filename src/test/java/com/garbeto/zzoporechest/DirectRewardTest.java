/*
 * Calls LootManager.generateAndRewardLoot directly and compares the stacks it returns with what
 * reached the player's inventory and the ground. Counts are summed per item, so loot split across
 * slots or dropped as several entities still compares equal to the returned list.
 */
package com.garbeto.zzoporechest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garbeto.zzoporechest.loot.LootManager;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1542;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_3417;

class DirectRewardTest extends ModTestBase {
    /**
     * Adds a stack's count under its item's string form; empty stacks are skipped, so blank slots
     * add nothing.
     */
    private static void add(Map<String, Integer> totals, class_1799 stack) {
        if (!stack.method_7960()) totals.merge(stack.method_7909().toString(), stack.method_7947(), Integer::sum);
    }

    private static Map<String, Integer> totals(List<class_1799> stacks) {
        Map<String, Integer> totals = new TreeMap<>();
        stacks.forEach(stack -> add(totals, stack));
        return totals;
    }

    private Map<String, Integer> inventoryAndGround() {
        Map<String, Integer> totals = new TreeMap<>();
        class_1661 inventory = player.method_31548();
        for (int i = 0; i < inventory.method_5439(); i++) {
            add(totals, inventory.method_5438(i));
        }
        entities(class_1542.class).forEach(item -> add(totals, item.stack));
        // Removes the field_8810 filler that the full-inventory test places, so only loot remains
        // in the totals.
        totals.remove(class_1802.field_8810.toString());
        return totals;
    }

    @Test
    void playerWithRoomGetsEveryGeneratedStack() {
        List<class_1799> loot = LootManager.getInstance().generateAndRewardLoot(player, world, class_2246.field_10442, POS);

        assertFalse(loot.isEmpty());
        assertTrue(entities(class_1542.class).isEmpty());
        assertEquals(totals(loot), inventoryAndGround());
        // A successful reward also plays field_15197 in the world.
        assertTrue(world.sounds.contains(class_3417.field_15197));
    }

    @Test
    void whatDoesNotFitIsDroppedOwnedByThePlayer() {
        class_1661 inventory = player.method_31548();
        // Every slot except 0 gets 64 field_8810, leaving one free slot, so whatever does not fit
        // there must be dropped.
        for (int i = 1; i < inventory.method_5439(); i++) {
            inventory.method_5447(i, new class_1799(class_1802.field_8810, 64));
        }

        List<class_1799> loot = LootManager.getInstance().generateAndRewardLoot(player, world, class_2246.field_10442, POS);

        assertFalse(inventory.method_5438(0).method_7960());
        assertFalse(entities(class_1542.class).isEmpty());
        for (class_1542 item : entities(class_1542.class)) {
            // Each drop belongs to the player and has no pickup delay.
            assertEquals(player.method_5667(), item.owner);
            assertEquals(0, item.pickupDelay);
        }
        assertEquals(totals(loot), inventoryAndGround());
    }

    @Test
    void blocksWithoutATierOrNullArgumentsGiveNothing() {
        // field_10340 has no tier and a null player is refused; both give an empty list, no items
        // and no sounds.
        assertEquals(List.of(), LootManager.getInstance().generateAndRewardLoot(player, world, class_2246.field_10340, POS));
        assertEquals(List.of(), LootManager.getInstance().generateAndRewardLoot(null, world, class_2246.field_10442, POS));

        assertTrue(inventoryAndGround().isEmpty());
        assertTrue(world.sounds.isEmpty());
    }
}
