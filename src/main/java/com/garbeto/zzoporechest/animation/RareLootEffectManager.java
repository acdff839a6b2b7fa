/*
 * Checks whether a loot list holds any item from a fixed set and, if so, plays a one-shot particle
 * shower and two sounds above the block. AnimationManager calls containsRareLoot at completion,
 * and calls triggerRareLootEffects only when it returns true. No config flag is checked here.
 */
package com.garbeto.zzoporechest.animation;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Detects rare loot and plays extra effects for it.
 */
public final class RareLootEffectManager {
    private static final RareLootEffectManager INSTANCE = new RareLootEffectManager();
    /**
     * Filled once in the static block and only read afterwards. Matching is by item type, so stack
     * size and other stack data play no part.
     */
    private static final Set<class_1792> RARE_ITEMS = new HashSet<>();

    static {
        // Items that count as rare loot
        RARE_ITEMS.add(class_1802.field_8833);
        RARE_ITEMS.add(class_1802.field_8137);
        RARE_ITEMS.add(class_1802.field_8668);
        RARE_ITEMS.add(class_1802.field_8367);
        RARE_ITEMS.add(class_1802.field_22027);
        RARE_ITEMS.add(class_1802.field_22028);
        RARE_ITEMS.add(class_1802.field_22029);
        RARE_ITEMS.add(class_1802.field_22030);
        RARE_ITEMS.add(class_1802.field_22022);
        RARE_ITEMS.add(class_1802.field_22024);
        RARE_ITEMS.add(class_1802.field_22025);
        RARE_ITEMS.add(class_1802.field_8288);
    }

    private RareLootEffectManager() {}

    public static RareLootEffectManager getInstance() {
        return INSTANCE;
    }

    public boolean containsRareLoot(List<class_1799> items) {
        // A null or empty list counts as no rare loot.
        if (items == null || items.isEmpty()) return false;
        for (class_1799 stack : items) {
            if (stack == null || stack.method_7960()) continue;
            // The first match returns: one rare item among many stacks is enough.
            if (RARE_ITEMS.contains(stack.method_7909())) {
                return true;
            }
        }
        return false;
    }

    public void triggerRareLootEffects(class_3218 world, class_2338 pos) {
        if (world == null || pos == null) return;

        double cx = pos.method_10263() + 0.5D;
        // 0.8 above the block's base, the same height as the lowest loot reveal label.
        double cy = pos.method_10264() + 0.8D;
        double cz = pos.method_10260() + 0.5D;

        // Particle shower
        world.method_14199(class_2398.field_11220, cx, cy, cz, 40, 0.4D, 0.4D, 0.4D, 0.25D);
        world.method_14199(class_2398.field_11248, cx, cy + 0.2D, cz, 30, 0.35D, 0.35D, 0.35D, 0.15D);
        world.method_14199(class_2398.field_17909, cx, cy, cz, 1, 0.0D, 0.0D, 0.0D, 0.0D);

        // Two sounds played together
        world.method_43128(null,
                cx, cy, cz,
                class_3417.field_17265,
                class_3419.field_15248,
                1.2F, 1.0F);
        // Both sounds play on the same tick at the same point, at different volume and pitch.
        world.method_43128(null,
                cx, cy, cz,
                class_3417.field_14627,
                class_3419.field_15248,
                1.0F, 1.5F);
    }
}
