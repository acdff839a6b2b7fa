/*
 * Builds randomized chest contents as lists of class_1799 stacks for an ore tier. generateLoot
 * returns nothing for a null tier and hands ANCIENT_DEBRIS to a builder that pads a fixed set of
 * entries up to 27. Every other tier draws a random number of rolls from that tier's weighted
 * pool. Each pool method returns a new list of WeightedLootEntry records whose suppliers create
 * stacks on demand, mostly through the two stack helpers or EnchantmentUtility. All randomness
 * comes from one shared, unseeded Random, so results differ between calls and between runs.
 */
package com.garbeto.zzoporechest.loot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.function.Function;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_1935;
import net.minecraft.class_5455;

public final class RandomLootGenerator {

    /**
     * Shared by every roll, count pick and shuffle in this class. It is created without a seed, so
     * no result can be replayed.
     */
    private static final Random RANDOM = new Random();

    private RandomLootGenerator() {
    }

    /**
     * One weighted choice in a pool: its chance of being picked is its weight divided by the
     * pool's summed weights. The supplier gets the registries passed to generateLoot and is called
     * once per pick. Callers drop a null result or one for which method_7960 is true instead of
     * adding it.
     */
    public record WeightedLootEntry(int weight, Function<class_5455, class_1799> itemSupplier) {
    }

    /**
     * Returns a new list, except for a null tier, which yields the immutable empty List.of().
     * Equal items are not merged, so the same item may appear in several entries.
     */
    public static List<class_1799> generateLoot(class_5455 registries, LootTableRegistry.OreTier tier) {
        if (tier == null) {
            return List.of();
        }

        if (tier == LootTableRegistry.OreTier.ANCIENT_DEBRIS) {
            return generateFullAncientDebrisChest(registries);
        }

        // ANCIENT_DEBRIS never reaches this point. Its arms here and in the next switch exist
        // because a switch expression over an enum without a default must cover every constant to
        // compile.
        List<WeightedLootEntry> pool = switch (tier) {
            case COAL -> getCoalPool();
            case COPPER -> getCopperPool();
            case IRON -> getIronPool();
            case GOLD -> getGoldPool();
            case REDSTONE -> getRedstonePool();
            case LAPIS -> getLapisPool();
            case NETHER_QUARTZ -> getNetherQuartzPool();
            case NETHER_GOLD -> getNetherGoldPool();
            case EMERALD -> getEmeraldPool();
            case DIAMOND -> getDiamondPool();
            case ANCIENT_DEBRIS -> List.of();
        };

        // Ranges follow from nextInt(n) returning 0 to n-1: COAL gives 5–10 rolls, COPPER 6–12,
        // the six middle tiers 8–14, EMERALD 10–18 and DIAMOND 12–20.
        int rolls = switch (tier) {
            case COAL -> 5 + RANDOM.nextInt(6);
            case COPPER -> 6 + RANDOM.nextInt(7);
            case IRON, GOLD, REDSTONE, LAPIS, NETHER_QUARTZ, NETHER_GOLD -> 8 + RANDOM.nextInt(7);
            case EMERALD -> 10 + RANDOM.nextInt(9);
            case DIAMOND -> 12 + RANDOM.nextInt(9);
            case ANCIENT_DEBRIS -> 27;
        };

        List<class_1799> result = new ArrayList<>();
        // Must be positive, or nextInt throws IllegalArgumentException; every pool used here has
        // entries with positive weights. For the coal pool the sum is 219.
        int totalWeight = pool.stream().mapToInt(WeightedLootEntry::weight).sum();

        // Each roll picks at most one entry, so the result has at most rolls entries. A roll whose
        // supplier returns null or a method_7960 stack adds nothing and is not retried.
        for (int roll = 0; roll < rolls; roll++) {
            int randomWeight = RANDOM.nextInt(totalWeight);
            int currentWeight = 0;

            // Walks the cumulative weights until the draw falls below the running sum. With the
            // coal pool, a draw of 50 passes the sums 25 and 43 and stops at 65, picking the third
            // entry; draws 0–24 always pick the first.
            for (WeightedLootEntry entry : pool) {
                currentWeight += entry.weight();

                if (randomWeight < currentWeight) {
                    class_1799 generated = entry.itemSupplier().apply(registries);

                    if (generated != null && !generated.method_7960()) {
                        result.add(generated.method_7972());
                    }

                    break;
                }
            }
        }

        return result;
    }

    /**
     * Starts with 22 fixed entries: eight from EnchantmentUtility (four armor calls and four tool
     * calls), then 14 stacks with fixed or ranged counts. The loop below supplies the rest.
     */
    private static List<class_1799> generateFullAncientDebrisChest(class_5455 registries) {
        List<class_1799> fullChest = new ArrayList<>();

        fullChest.add(EnchantmentUtility.createMaxNetheriteArmor(registries, new class_1799(class_1802.field_22027)));
        fullChest.add(EnchantmentUtility.createMaxNetheriteArmor(registries, new class_1799(class_1802.field_22028)));
        fullChest.add(EnchantmentUtility.createMaxNetheriteArmor(registries, new class_1799(class_1802.field_22029)));
        fullChest.add(EnchantmentUtility.createMaxNetheriteArmor(registries, new class_1799(class_1802.field_22030)));

        fullChest.add(EnchantmentUtility.createMaxNetheriteSword(registries));
        fullChest.add(EnchantmentUtility.createMaxNetheriteAxe(registries));
        fullChest.add(EnchantmentUtility.createMaxNetheritePickaxe(registries));
        fullChest.add(EnchantmentUtility.createMaxNetheriteShovel(registries));

        fullChest.add(new class_1799(class_1802.field_8833, 1));
        fullChest.add(stack(class_1802.field_8137, 1, 3));
        fullChest.add(stack(class_1802.field_8668, 1, 2));
        fullChest.add(stack(class_1802.field_8288, 1));
        fullChest.add(stack(class_1802.field_8545, 1));
        fullChest.add(stack(class_1802.field_8301, 4, 16));
        fullChest.add(new class_1799(class_1802.field_8071, 64));
        fullChest.add(new class_1799(class_1802.field_8176, 64));
        fullChest.add(new class_1799(class_1802.field_8544, 64));
        fullChest.add(new class_1799(class_1802.field_8634, 16));
        fullChest.add(new class_1799(class_1802.field_8449, 64));
        fullChest.add(stack(class_1802.field_8367, 4, 16));
        fullChest.add(stack(class_1802.field_22020, 8, 24));
        fullChest.add(stack(class_1802.field_22018, 2, 6));

        // Fill the remaining slots of the 27-slot chest with weighted random extras
        List<WeightedLootEntry> fillerPool = getAncientDebrisPool();
        int totalWeight = fillerPool.stream().mapToInt(WeightedLootEntry::weight).sum();

        // Unlike generateLoot, a draw whose supplier returns null or a method_7960 stack does not
        // use up a slot. The loop draws again until the list holds 27 entries, so after the 22
        // fixed entries five accepted draws are needed. The filler pool's weights sum to 246.
        while (fullChest.size() < 27) {
            int randomWeight = RANDOM.nextInt(totalWeight);
            int currentWeight = 0;

            for (WeightedLootEntry entry : fillerPool) {
                currentWeight += entry.weight();

                if (randomWeight < currentWeight) {
                    class_1799 extra = entry.itemSupplier().apply(registries);

                    if (extra != null && !extra.method_7960()) {
                        fullChest.add(extra.method_7972());
                    }

                    break;
                }
            }
        }

        // Mixes the fixed entries in with the filler, so their place in the returned list is
        // random rather than always first.
        Collections.shuffle(fullChest, RANDOM);
        return fullChest;
    }

    /**
     * Fixed-count variant: the count goes straight to the class_1799 constructor, with no
     * randomness.
     */
    private static class_1799 stack(class_1935 item, int count) {
        return new class_1799(item, count);
    }

    /**
     * The count is uniform over min to max inclusive. For 16 and 64, nextInt(49) gives 0–48, so
     * the count is 16–64. Requires max >= min, because a bound of zero or less makes nextInt
     * throw.
     */
    private static class_1799 stack(class_1935 item, int min, int max) {
        int count = min + RANDOM.nextInt(max - min + 1);
        return new class_1799(item, count);
    }

    /**
     * Each pool builder returns a new mutable list, so generateLoot rebuilds the pool on every
     * call. Entry order decides only which draw values map to which entry, not the odds. Across
     * these builders, only the EnchantmentUtility calls read registries.
     */
    private static List<WeightedLootEntry> getCoalPool() {
        List<WeightedLootEntry> list = new ArrayList<>();

        list.add(new WeightedLootEntry(25, registries -> stack(class_1802.field_8713, 16, 64)));
        list.add(new WeightedLootEntry(18, registries -> stack(class_1802.field_8797, 4, 12)));
        list.add(new WeightedLootEntry(22, registries -> stack(class_1802.field_8810, 16, 64)));
        list.add(new WeightedLootEntry(18, registries -> stack(class_1802.field_8229, 8, 32)));
        list.add(new WeightedLootEntry(18, registries -> stack(class_1802.field_8176, 8, 32)));
        list.add(new WeightedLootEntry(18, registries -> stack(class_1802.field_8544, 8, 32)));
        list.add(new WeightedLootEntry(12, registries -> stack(class_1802.field_8267, 1)));
        list.add(new WeightedLootEntry(12, registries -> stack(class_1802.field_8577, 1)));
        list.add(new WeightedLootEntry(12, registries -> stack(class_1802.field_8370, 1)));
        list.add(new WeightedLootEntry(14, registries -> stack(class_1802.field_8387, 1)));
        list.add(new WeightedLootEntry(14, registries -> stack(class_1802.field_8062, 1)));
        list.add(new WeightedLootEntry(20, registries -> stack(class_1802.field_8675, 8, 32)));
        list.add(new WeightedLootEntry(16, registries -> stack(class_1802.field_8287, 4, 16)));

        return list;
    }

    private static List<WeightedLootEntry> getCopperPool() {
        List<WeightedLootEntry> list = new ArrayList<>();

        list.add(new WeightedLootEntry(25, registries -> stack(class_1802.field_27022, 16, 64)));
        list.add(new WeightedLootEntry(18, registries -> stack(class_1802.field_27071, 4, 16)));
        list.add(new WeightedLootEntry(12, registries -> stack(class_1802.field_27070, 1)));
        list.add(new WeightedLootEntry(18, registries -> stack(class_1802.field_8229, 8, 32)));
        // Picks one of three items uniformly, then a count of 8–32. Each of the three items
        // therefore has an effective weight of 6 out of the pool's 163.
        list.add(new WeightedLootEntry(18, registries -> {
            class_1792[] cookedFoods = {
                class_1802.field_8261,
                class_1802.field_8176,
                class_1802.field_8347
            };

            return stack(cookedFoods[RANDOM.nextInt(cookedFoods.length)], 8, 32);
        }));
        list.add(new WeightedLootEntry(22, registries -> stack(class_1802.field_8107, 16, 64)));
        list.add(new WeightedLootEntry(20, registries -> stack(class_1802.field_8675, 16, 48)));
        list.add(new WeightedLootEntry(16, registries -> stack(class_1802.field_8687, 1, 16)));
        list.add(new WeightedLootEntry(14, registries -> stack(class_1802.field_8403, 1)));

        return list;
    }

    private static List<WeightedLootEntry> getIronPool() {
        List<WeightedLootEntry> list = new ArrayList<>();

        // Weights sum to 171. The seven single-count entries together take 90 of that, so just
        // over half of the rolls yield one of them.
        list.add(new WeightedLootEntry(25, registries -> stack(class_1802.field_8620, 16, 64)));
        list.add(new WeightedLootEntry(18, registries -> stack(class_1802.field_8773, 4, 16)));
        list.add(new WeightedLootEntry(12, registries -> stack(class_1802.field_8743, 1)));
        list.add(new WeightedLootEntry(12, registries -> stack(class_1802.field_8523, 1)));
        list.add(new WeightedLootEntry(12, registries -> stack(class_1802.field_8396, 1)));
        list.add(new WeightedLootEntry(12, registries -> stack(class_1802.field_8660, 1)));
        list.add(new WeightedLootEntry(14, registries -> stack(class_1802.field_8371, 1)));
        list.add(new WeightedLootEntry(14, registries -> stack(class_1802.field_8403, 1)));
        list.add(new WeightedLootEntry(14, registries -> stack(class_1802.field_8255, 1)));
        list.add(new WeightedLootEntry(18, registries -> stack(class_1802.field_8071, 8, 32)));
        list.add(new WeightedLootEntry(20, registries -> stack(class_1802.field_8287, 8, 32)));

        return list;
    }

    private static List<WeightedLootEntry> getGoldPool() {
        List<WeightedLootEntry> list = new ArrayList<>();

        list.add(new WeightedLootEntry(25, registries -> stack(class_1802.field_8695, 16, 64)));
        list.add(new WeightedLootEntry(18, registries -> stack(class_1802.field_8494, 4, 16)));
        list.add(new WeightedLootEntry(20, registries -> stack(class_1802.field_8463, 4, 16)));
        list.add(new WeightedLootEntry(22, registries -> stack(class_1802.field_8071, 16, 64)));
        list.add(new WeightedLootEntry(18, registries -> stack(class_1802.field_8634, 2, 16)));
        // The method reference fits because createRandomEnchantedBook accepts the registries
        // argument and returns a stack. Here it holds 16 of the pool's 119 total weight.
        list.add(new WeightedLootEntry(16, EnchantmentUtility::createRandomEnchantedBook));

        return list;
    }

    private static List<WeightedLootEntry> getRedstonePool() {
        List<WeightedLootEntry> list = new ArrayList<>();

        // Weights sum to 166, so this first entry is drawn on about 15% of rolls (25/166).
        list.add(new WeightedLootEntry(25, registries -> stack(class_1802.field_8725, 32, 64)));
        list.add(new WeightedLootEntry(20, registries -> stack(class_1802.field_8793, 8, 24)));
        list.add(new WeightedLootEntry(20, registries -> stack(class_1802.field_8626, 8, 32)));
        list.add(new WeightedLootEntry(18, registries -> stack(class_1802.field_8537, 6, 16)));
        list.add(new WeightedLootEntry(18, registries -> stack(class_1802.field_8249, 8, 24)));
        list.add(new WeightedLootEntry(16, registries -> stack(class_1802.field_8105, 6, 16)));
        list.add(new WeightedLootEntry(15, registries -> stack(class_1802.field_8239, 4, 12)));
        list.add(new WeightedLootEntry(18, registries -> stack(class_1802.field_8619, 8, 24)));
        list.add(new WeightedLootEntry(16, registries -> stack(class_1802.field_8857, 6, 16)));

        return list;
    }

    private static List<WeightedLootEntry> getLapisPool() {
        List<WeightedLootEntry> list = new ArrayList<>();

        // Weights sum to 122, so each roll goes to createRandomEnchantedBook with chance 20/122,
        // about 16%.
        list.add(new WeightedLootEntry(25, registries -> stack(class_1802.field_8759, 32, 64)));
        list.add(new WeightedLootEntry(20, registries -> stack(class_1802.field_8055, 8, 24)));
        list.add(new WeightedLootEntry(25, registries -> stack(class_1802.field_8287, 24, 64)));
        list.add(new WeightedLootEntry(20, EnchantmentUtility::createRandomEnchantedBook));
        // A new class_1799 is built on every pick, so no stack instance passed to
        // EnchantmentUtility is shared between rolls.
        list.add(new WeightedLootEntry(16, registries -> EnchantmentUtility.createEnchantedIronItem(registries, new class_1799(class_1802.field_8371))));
        list.add(new WeightedLootEntry(16, registries -> EnchantmentUtility.createEnchantedIronItem(registries, new class_1799(class_1802.field_8403))));

        return list;
    }

    private static List<WeightedLootEntry> getNetherQuartzPool() {
        List<WeightedLootEntry> list = new ArrayList<>();

        list.add(new WeightedLootEntry(25, registries -> stack(class_1802.field_8155, 32, 64)));
        list.add(new WeightedLootEntry(20, registries -> stack(class_1802.field_20402, 8, 24)));
        list.add(new WeightedLootEntry(20, registries -> stack(class_1802.field_8894, 8, 24)));
        list.add(new WeightedLootEntry(22, registries -> stack(class_1802.field_8801, 16, 48)));
        list.add(new WeightedLootEntry(20, registries -> stack(class_1802.field_8634, 8, 16)));
        // Built by class_1844.method_57400 from an item and a class_1847 constant rather than by
        // the stack helpers, so this entry has no random count. The pool's weights sum to 145.
        list.add(new WeightedLootEntry(18, registries -> class_1844.method_57400(class_1802.field_8574, class_1847.field_8987)));
        list.add(new WeightedLootEntry(20, registries -> stack(class_1802.field_8287, 16, 48)));

        return list;
    }

    private static List<WeightedLootEntry> getNetherGoldPool() {
        List<WeightedLootEntry> list = new ArrayList<>();

        // Weights sum to 112, so this entry's 28 gives it exactly a quarter of all rolls.
        list.add(new WeightedLootEntry(28, registries -> stack(class_1802.field_8695, 24, 64)));
        list.add(new WeightedLootEntry(20, registries -> stack(class_1802.field_8494, 6, 18)));
        list.add(new WeightedLootEntry(22, registries -> stack(class_1802.field_8463, 6, 16)));
        list.add(new WeightedLootEntry(22, registries -> stack(class_1802.field_8634, 8, 16)));
        list.add(new WeightedLootEntry(20, registries -> stack(class_1802.field_8894, 8, 24)));

        return list;
    }

    private static List<WeightedLootEntry> getEmeraldPool() {
        List<WeightedLootEntry> list = new ArrayList<>();

        // Weights sum to 207. The four EnchantmentUtility diamond entries at the end share 60 of
        // it.
        list.add(new WeightedLootEntry(25, registries -> stack(class_1802.field_8687, 32, 64)));
        list.add(new WeightedLootEntry(20, registries -> stack(class_1802.field_8733, 6, 18)));
        list.add(new WeightedLootEntry(22, registries -> stack(class_1802.field_8463, 8, 24)));
        // The narrow range 12–16 means nextInt(5), so only five counts are possible.
        list.add(new WeightedLootEntry(22, registries -> stack(class_1802.field_8634, 12, 16)));
        list.add(new WeightedLootEntry(20, registries -> stack(class_1802.field_8287, 24, 64)));
        list.add(new WeightedLootEntry(20, EnchantmentUtility::createRandomEnchantedBook));
        list.add(new WeightedLootEntry(18, registries -> stack(class_1802.field_8288, 1)));
        list.add(new WeightedLootEntry(15, registries -> EnchantmentUtility.createEnchantedDiamondArmor(registries, new class_1799(class_1802.field_8058))));
        list.add(new WeightedLootEntry(15, registries -> EnchantmentUtility.createEnchantedDiamondArmor(registries, new class_1799(class_1802.field_8805))));
        list.add(new WeightedLootEntry(15, EnchantmentUtility::createEnchantedDiamondSword));
        list.add(new WeightedLootEntry(15, EnchantmentUtility::createEnchantedDiamondPickaxe));

        return list;
    }

    /**
     * Weights sum to 209. The four createEnchantedDiamondArmor entries share 60 of that, so a roll
     * goes to one of them with chance 60/209, about 29%.
     */
    private static List<WeightedLootEntry> getDiamondPool() {
        List<WeightedLootEntry> list = new ArrayList<>();

        list.add(new WeightedLootEntry(25, registries -> stack(class_1802.field_8477, 16, 64)));
        list.add(new WeightedLootEntry(20, registries -> stack(class_1802.field_8603, 4, 16)));
        list.add(new WeightedLootEntry(15, registries -> EnchantmentUtility.createEnchantedDiamondArmor(registries, new class_1799(class_1802.field_8805))));
        list.add(new WeightedLootEntry(15, registries -> EnchantmentUtility.createEnchantedDiamondArmor(registries, new class_1799(class_1802.field_8058))));
        list.add(new WeightedLootEntry(15, registries -> EnchantmentUtility.createEnchantedDiamondArmor(registries, new class_1799(class_1802.field_8348))));
        list.add(new WeightedLootEntry(15, registries -> EnchantmentUtility.createEnchantedDiamondArmor(registries, new class_1799(class_1802.field_8285))));
        list.add(new WeightedLootEntry(16, EnchantmentUtility::createEnchantedDiamondSword));
        list.add(new WeightedLootEntry(16, EnchantmentUtility::createEnchantedDiamondPickaxe));
        list.add(new WeightedLootEntry(16, EnchantmentUtility::createEnchantedDiamondAxe));
        list.add(new WeightedLootEntry(18, registries -> stack(class_1802.field_8463, 8, 24)));
        list.add(new WeightedLootEntry(14, registries -> stack(class_1802.field_8367, 2, 6)));
        list.add(new WeightedLootEntry(14, registries -> stack(class_1802.field_8288, 1)));
        list.add(new WeightedLootEntry(10, registries -> stack(class_1802.field_8833, 1)));

        return list;
    }

    /**
     * Used only as filler for the ANCIENT_DEBRIS chest. It repeats several of the fixed chest's
     * suppliers, so a finished chest can hold more than one of the same item.
     */
    private static List<WeightedLootEntry> getAncientDebrisPool() {
        List<WeightedLootEntry> list = new ArrayList<>();

        list.add(new WeightedLootEntry(20, registries -> stack(class_1802.field_22020, 8, 24)));
        list.add(new WeightedLootEntry(16, registries -> stack(class_1802.field_22018, 2, 6)));
        list.add(new WeightedLootEntry(14, registries -> EnchantmentUtility.createMaxNetheriteArmor(registries, new class_1799(class_1802.field_22027))));
        list.add(new WeightedLootEntry(14, registries -> EnchantmentUtility.createMaxNetheriteArmor(registries, new class_1799(class_1802.field_22028))));
        list.add(new WeightedLootEntry(14, registries -> EnchantmentUtility.createMaxNetheriteArmor(registries, new class_1799(class_1802.field_22029))));
        list.add(new WeightedLootEntry(14, registries -> EnchantmentUtility.createMaxNetheriteArmor(registries, new class_1799(class_1802.field_22030))));
        list.add(new WeightedLootEntry(15, EnchantmentUtility::createMaxNetheriteSword));
        list.add(new WeightedLootEntry(15, EnchantmentUtility::createMaxNetheriteAxe));
        list.add(new WeightedLootEntry(15, EnchantmentUtility::createMaxNetheritePickaxe));
        list.add(new WeightedLootEntry(15, EnchantmentUtility::createMaxNetheriteShovel));
        list.add(new WeightedLootEntry(12, registries -> stack(class_1802.field_8833, 1)));
        list.add(new WeightedLootEntry(14, registries -> stack(class_1802.field_8137, 1, 3)));
        list.add(new WeightedLootEntry(12, registries -> stack(class_1802.field_8668, 1, 2)));
        list.add(new WeightedLootEntry(15, registries -> stack(class_1802.field_8288, 1)));
        list.add(new WeightedLootEntry(15, registries -> stack(class_1802.field_8367, 4, 16)));
        list.add(new WeightedLootEntry(12, registries -> stack(class_1802.field_8545, 1)));
        list.add(new WeightedLootEntry(14, registries -> stack(class_1802.field_8301, 4, 16)));

        return list;
    }
}
