/*
 * A fixed lookup from ore blocks to loot tiers, filled once in a static initializer and only read
 * afterwards. Each of the first eight tiers has two blocks, and each of the three nether tiers has
 * one, for nineteen entries. getTier is the base lookup, and the color and display-name helpers
 * switch on its result. A null or unmapped block falls back to 0xFFFFFFFF and "Ore".
 */
package com.garbeto.zzoporechest.loot;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2246;
import net.minecraft.class_2248;

public final class LootTableRegistry {

    /**
     * Both switches below list all eleven constants without a default. Adding a constant will fail
     * to compile until both switches cover it.
     */
    public enum OreTier {
        COAL,
        COPPER,
        IRON,
        GOLD,
        REDSTONE,
        LAPIS,
        EMERALD,
        DIAMOND,
        NETHER_QUARTZ,
        NETHER_GOLD,
        ANCIENT_DEBRIS
    }

    /**
     * Two blocks mapped to the same tier share all of that tier's results, including its color and
     * display name.
     */
    private static final Map<class_2248, OreTier> BLOCK_TO_TIER = new HashMap<>();

    static {
        BLOCK_TO_TIER.put(class_2246.field_10418, OreTier.COAL);
        BLOCK_TO_TIER.put(class_2246.field_29219, OreTier.COAL);

        BLOCK_TO_TIER.put(class_2246.field_27120, OreTier.COPPER);
        BLOCK_TO_TIER.put(class_2246.field_29221, OreTier.COPPER);

        BLOCK_TO_TIER.put(class_2246.field_10212, OreTier.IRON);
        BLOCK_TO_TIER.put(class_2246.field_29027, OreTier.IRON);

        BLOCK_TO_TIER.put(class_2246.field_10571, OreTier.GOLD);
        BLOCK_TO_TIER.put(class_2246.field_29026, OreTier.GOLD);

        BLOCK_TO_TIER.put(class_2246.field_10080, OreTier.REDSTONE);
        BLOCK_TO_TIER.put(class_2246.field_29030, OreTier.REDSTONE);

        BLOCK_TO_TIER.put(class_2246.field_10090, OreTier.LAPIS);
        BLOCK_TO_TIER.put(class_2246.field_29028, OreTier.LAPIS);

        BLOCK_TO_TIER.put(class_2246.field_10013, OreTier.EMERALD);
        BLOCK_TO_TIER.put(class_2246.field_29220, OreTier.EMERALD);

        BLOCK_TO_TIER.put(class_2246.field_10442, OreTier.DIAMOND);
        BLOCK_TO_TIER.put(class_2246.field_29029, OreTier.DIAMOND);

        BLOCK_TO_TIER.put(class_2246.field_10213, OreTier.NETHER_QUARTZ);
        BLOCK_TO_TIER.put(class_2246.field_23077, OreTier.NETHER_GOLD);
        BLOCK_TO_TIER.put(class_2246.field_22109, OreTier.ANCIENT_DEBRIS);
    }

    private LootTableRegistry() {}

    /**
     * Returns null for a null block and for any block not put into the map above.
     */
    public static OreTier getTier(class_2248 oreBlock) {
        if (oreBlock == null) {
            return null;
        }
        return BLOCK_TO_TIER.get(oreBlock);
    }

    /**
     * Every value has 0xFF as its top byte. The fallback equals the NETHER_QUARTZ value and GOLD
     * equals NETHER_GOLD, so those pairs cannot be told apart by color.
     */
    public static int getOreColor(class_2248 oreBlock) {
        OreTier tier = getTier(oreBlock);
        if (tier == null) {
            return 0xFFFFFFFF;
        }

        return switch (tier) {
            case COAL -> 0xFFAAAAAA;
            case COPPER -> 0xFFE07340;
            case IRON -> 0xFFD8D8D8;
            case GOLD -> 0xFFFFD700;
            case REDSTONE -> 0xFFFF2222;
            case LAPIS -> 0xFF2255FF;
            case EMERALD -> 0xFF00DD44;
            case DIAMOND -> 0xFF00FFFF;
            case NETHER_QUARTZ -> 0xFFFFFFFF;
            case NETHER_GOLD -> 0xFFFFD700;
            case ANCIENT_DEBRIS -> 0xFFA020F0;
        };
    }

    /**
     * An unknown or null block gets the generic "Ore". Unlike the color, every tier name here is
     * distinct.
     */
    public static String getOreDisplayName(class_2248 oreBlock) {
        OreTier tier = getTier(oreBlock);
        if (tier == null) {
            return "Ore";
        }

        return switch (tier) {
            case COAL -> "Coal Ore";
            case COPPER -> "Copper Ore";
            case IRON -> "Iron Ore";
            case GOLD -> "Gold Ore";
            case REDSTONE -> "Redstone Ore";
            case LAPIS -> "Lapis Ore";
            case EMERALD -> "Emerald Ore";
            case DIAMOND -> "Diamond Ore";
            case NETHER_QUARTZ -> "Nether Quartz Ore";
            case NETHER_GOLD -> "Nether Gold Ore";
            case ANCIENT_DEBRIS -> "Ancient Debris";
        };
    }
}
