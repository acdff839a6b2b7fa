/*
 * Rolls RandomLootGenerator many times per tier without a world, checking how many stacks each
 * tier gives, that no stack exceeds its item's limit, and the fixed contents of the ANCIENT_DEBRIS
 * chest. Because loot is random, the range check relies on 300 rolls reaching both ends of each
 * range.
 */
package com.garbeto.zzoporechest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garbeto.zzoporechest.loot.EnchantmentUtility;
import com.garbeto.zzoporechest.loot.LootTableRegistry.OreTier;
import com.garbeto.zzoporechest.loot.RandomLootGenerator;

import java.util.IntSummaryStatistics;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1893;
import net.minecraft.class_5455;

class LootTest {
    /**
     * Passed to every roll and to the enchantment lookup, which reads the mending and unbreaking
     * entries from it.
     */
    private final class_5455 registries = new class_5455();

    @Test
    void eachTierRollsWithinItsCountRange() {
        // Inclusive stack-count ranges: COAL, for example, must never give fewer than 5 or more
        // than 10 stacks, and both 5 and 10 must appear. ANCIENT_DEBRIS is left out because its
        // size is fixed.
        Map<OreTier, int[]> ranges = Map.of(OreTier.COAL, new int[] {5, 10}, OreTier.COPPER, new int[] {6, 12},
            OreTier.IRON, new int[] {8, 14}, OreTier.GOLD, new int[] {8, 14}, OreTier.REDSTONE, new int[] {8, 14},
            OreTier.LAPIS, new int[] {8, 14}, OreTier.NETHER_QUARTZ, new int[] {8, 14},
            OreTier.NETHER_GOLD, new int[] {8, 14}, OreTier.EMERALD, new int[] {10, 18}, OreTier.DIAMOND, new int[] {12, 20});

        ranges.forEach((tier, range) -> {
            IntSummaryStatistics sizes = IntStream.range(0, 300)
                .map(i -> RandomLootGenerator.generateLoot(registries, tier).size()).summaryStatistics();
            assertEquals(range[0], sizes.getMin(), tier + " fewest stacks");
            assertEquals(range[1], sizes.getMax(), tier + " most stacks");
        });
    }

    @Test
    void noTierRollsAStackAboveItsItemsMaximum() {
        // Item limits: field_8634 up to 16, field_8288 and field_8545 up to 1; any other item up
        // to 64.
        Map<class_1792, Integer> limits = Map.of(class_1802.field_8634, 16, class_1802.field_8288, 1, class_1802.field_8545, 1);
        for (OreTier tier : OreTier.values()) {
            for (int i = 0; i < 300; i++) {
                for (class_1799 stack : RandomLootGenerator.generateLoot(registries, tier)) {
                    assertTrue(stack.method_7947() <= limits.getOrDefault(stack.method_7909(), 64), tier + ": " + stack);
                }
            }
        }
    }

    @Test
    void ancientDebrisChestHoldsTwentySevenStacksWithEightEnchantedNetheritePieces() {
        List<class_1799> chest = RandomLootGenerator.generateLoot(registries, OreTier.ANCIENT_DEBRIS);

        var mending = EnchantmentUtility.getEnchantmentEntry(registries, class_1893.field_9101).orElseThrow();
        var unbreaking = EnchantmentUtility.getEnchantmentEntry(registries, class_1893.field_9119).orElseThrow();

        // One roll must hold exactly 27 stacks.
        assertEquals(27, chest.size());
        for (class_1792 piece : List.of(class_1802.field_22027, class_1802.field_22028, class_1802.field_22029,
            class_1802.field_22030, class_1802.field_22022, class_1802.field_22025, class_1802.field_22024,
            class_1802.field_22023)) {
            // Each listed item must appear at least once, carrying mending at level 1 and
            // unbreaking at level 3.
            assertTrue(chest.stream().anyMatch(stack -> stack.method_31574(piece)
                && stack.enchantments.levels.get(mending) == 1 && stack.enchantments.levels.get(unbreaking) == 3),
                piece + " with mending and unbreaking III");
        }
    }
}
