package com.garbeto.zzoporechest.registry;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2680;

/**
 * Fixed set of ore blocks that can act as ore chests. It is filled once at class load and exposed
 * only through an unmodifiable view.
 */
public final class OreRegistry {
    private static final Set<class_2248> SUPPORTED_ORES = new HashSet<>();
    private static final Set<class_2248> IMMUTABLE_SUPPORTED_ORES;

    static {
        // Standard & deepslate ores
        SUPPORTED_ORES.add(class_2246.field_10418);
        SUPPORTED_ORES.add(class_2246.field_29219);
        SUPPORTED_ORES.add(class_2246.field_27120);
        SUPPORTED_ORES.add(class_2246.field_29221);
        SUPPORTED_ORES.add(class_2246.field_10212);
        SUPPORTED_ORES.add(class_2246.field_29027);
        SUPPORTED_ORES.add(class_2246.field_10571);
        SUPPORTED_ORES.add(class_2246.field_29026);
        SUPPORTED_ORES.add(class_2246.field_10080);
        SUPPORTED_ORES.add(class_2246.field_29030);
        SUPPORTED_ORES.add(class_2246.field_10090);
        SUPPORTED_ORES.add(class_2246.field_29028);
        SUPPORTED_ORES.add(class_2246.field_10442);
        SUPPORTED_ORES.add(class_2246.field_29029);
        SUPPORTED_ORES.add(class_2246.field_10013);
        SUPPORTED_ORES.add(class_2246.field_29220);

        // Specials & Nether Ores
        SUPPORTED_ORES.add(class_2246.field_10213);
        SUPPORTED_ORES.add(class_2246.field_23077);
        SUPPORTED_ORES.add(class_2246.field_22109);

        // Only this read-only view escapes. The backing HashSet is never changed after the static
        // block, so reads need no synchronization.
        IMMUTABLE_SUPPORTED_ORES = Collections.unmodifiableSet(SUPPORTED_ORES);
    }

    private OreRegistry() {}

    /**
     * Returns true if the block is a registered ore that can hold a treasure chest instead of loot.
     *
     * @param block the block to check
     * @return true if it is a supported ore
     */
    public static boolean isSupportedOre(class_2248 block) {
        // Null is treated as unsupported instead of throwing.
        if (block == null) return false;
        return IMMUTABLE_SUPPORTED_ORES.contains(block);
    }

    /**
     * Returns true if the block state is a registered ore that can hold a treasure chest.
     *
     * @param state the block state to check
     * @return true if it is a supported ore
     */
    public static boolean isSupportedOre(class_2680 state) {
        if (state == null) return false;
        return isSupportedOre(state.method_26204());
    }

    /**
     * Callers get the unmodifiable view, so trying to modify it throws instead of changing the
     * registry.
     */
    public static Set<class_2248> getSupportedOres() {
        return IMMUTABLE_SUPPORTED_ORES;
    }
}
