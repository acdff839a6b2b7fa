/*
 * Static helpers that build item stacks carrying fixed enchantment sets, plus two randomized
 * builders. Every enchantment goes through getEnchantmentEntry, which resolves a key via drm's
 * enchantment registry. A key that cannot be resolved simply adds nothing, with no error. The
 * armor and iron-item helpers modify and return the stack they are given, and the other builders
 * create a fresh stack on each call.
 */
package com.garbeto.zzoporechest.loot;

import java.util.Optional;
import java.util.Random;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.class_9304;

public final class EnchantmentUtility {

    /**
     * One unseeded generator is shared by the book and iron-item helpers, so their results differ
     * from call to call.
     */
    private static final Random RANDOM = new Random();

    private EnchantmentUtility() {}

    /**
     * Returns empty for a null argument. Otherwise it fetches the field_41265 registry from drm
     * and then the entry for the key; if either lookup finds nothing, the result is empty.
     */
    public static Optional<class_6880.class_6883<class_1887>> getEnchantmentEntry(
        class_5455 drm,
        class_5321<class_1887> enchantmentKey
    ) {
        if (drm == null || enchantmentKey == null) {
            return Optional.empty();
        }

        return drm.method_33310(class_7924.field_41265)
            .flatMap(registry -> registry.method_40264(enchantmentKey));
    }

    /**
     * Does nothing for a null or empty stack or an unresolvable key. The level is passed through
     * unchecked and the stack is changed in place.
     */
    public static void addEnchantment(
        class_5455 drm,
        class_1799 stack,
        class_5321<class_1887> enchantment,
        int level
    ) {
        if (stack == null || stack.method_7960() || drm == null || enchantment == null) {
            return;
        }

        getEnchantmentEntry(drm, enchantment).ifPresent(entry ->
            stack.method_7978(entry, level)
        );
    }

    /**
     * The caller supplies the armor piece. This adds two enchantments to that same stack and
     * returns it.
     */
    public static class_1799 createEnchantedDiamondArmor(
        class_5455 drm,
        class_1799 armor
    ) {
        addEnchantment(drm, armor, class_1893.field_9111, 4);
        addEnchantment(drm, armor, class_1893.field_9119, 3);
        return armor;
    }

    /**
     * Builds a new stack each call with three enchantments; a key that fails to resolve is just
     * left out.
     */
    public static class_1799 createEnchantedDiamondSword(class_5455 drm) {
        class_1799 sword = new class_1799(class_1802.field_8802);
        addEnchantment(drm, sword, class_1893.field_9118, 5);
        addEnchantment(drm, sword, class_1893.field_9110, 3);
        addEnchantment(drm, sword, class_1893.field_9119, 3);
        return sword;
    }

    public static class_1799 createEnchantedDiamondPickaxe(class_5455 drm) {
        class_1799 pick = new class_1799(class_1802.field_8377);
        addEnchantment(drm, pick, class_1893.field_9131, 5);
        addEnchantment(drm, pick, class_1893.field_9130, 3);
        addEnchantment(drm, pick, class_1893.field_9119, 3);
        return pick;
    }

    public static class_1799 createEnchantedDiamondAxe(class_5455 drm) {
        class_1799 axe = new class_1799(class_1802.field_8556);
        addEnchantment(drm, axe, class_1893.field_9131, 5);
        addEnchantment(drm, axe, class_1893.field_9118, 5);
        addEnchantment(drm, axe, class_1893.field_9119, 3);
        return axe;
    }

    /**
     * Uses the same two enchantments as the diamond armor helper plus field_9101 at level 1,
     * applied to the caller's stack.
     */
    public static class_1799 createMaxNetheriteArmor(
        class_5455 drm,
        class_1799 armor
    ) {
        addEnchantment(drm, armor, class_1893.field_9111, 4);
        addEnchantment(drm, armor, class_1893.field_9119, 3);
        addEnchantment(drm, armor, class_1893.field_9101, 1);
        return armor;
    }

    public static class_1799 createMaxNetheriteSword(class_5455 drm) {
        class_1799 sword = new class_1799(class_1802.field_22022);
        addEnchantment(drm, sword, class_1893.field_9118, 5);
        addEnchantment(drm, sword, class_1893.field_9110, 3);
        addEnchantment(drm, sword, class_1893.field_9124, 2);
        addEnchantment(drm, sword, class_1893.field_9119, 3);
        addEnchantment(drm, sword, class_1893.field_9101, 1);
        return sword;
    }

    public static class_1799 createMaxNetheritePickaxe(class_5455 drm) {
        class_1799 pick = new class_1799(class_1802.field_22024);
        addEnchantment(drm, pick, class_1893.field_9131, 5);
        addEnchantment(drm, pick, class_1893.field_9130, 3);
        addEnchantment(drm, pick, class_1893.field_9119, 3);
        addEnchantment(drm, pick, class_1893.field_9101, 1);
        return pick;
    }

    public static class_1799 createMaxNetheriteAxe(class_5455 drm) {
        class_1799 axe = new class_1799(class_1802.field_22025);
        addEnchantment(drm, axe, class_1893.field_9131, 5);
        addEnchantment(drm, axe, class_1893.field_9130, 3);
        addEnchantment(drm, axe, class_1893.field_9119, 3);
        addEnchantment(drm, axe, class_1893.field_9101, 1);
        return axe;
    }

    public static class_1799 createMaxNetheriteShovel(class_5455 drm) {
        class_1799 shovel = new class_1799(class_1802.field_22023);
        addEnchantment(drm, shovel, class_1893.field_9131, 5);
        addEnchantment(drm, shovel, class_1893.field_9130, 3);
        addEnchantment(drm, shovel, class_1893.field_9119, 3);
        addEnchantment(drm, shovel, class_1893.field_9101, 1);
        return shovel;
    }

    public static class_1799 createRandomEnchantedBook(class_5455 drm) {
        class_1799 book = new class_1799(class_1802.field_8598);

        // Pick a random enchantment from the pool
        var enchantmentKey = switch (RANDOM.nextInt(9)) {
            case 0 -> class_1893.field_9111;
            case 1 -> class_1893.field_9118;
            case 2 -> class_1893.field_9131;
            case 3 -> class_1893.field_9119;
            case 4 -> class_1893.field_9130;
            case 5 -> class_1893.field_9110;
            case 6 -> class_1893.field_9101;
            case 7 -> class_1893.field_9124;
            case 8 -> class_1893.field_9099;
            default -> class_1893.field_9111;
        };

        // Pick the level for this enchantment
        int level = 1;
        // Level rule: the first three keys get 4 or 5 (for example, case 1 gives 4 + nextInt(2)),
        // the next three get a fixed 3, field_9124 gets 2, and field_9101 and field_9099 stay at
        // 1.
        if (enchantmentKey == class_1893.field_9111 ||
            enchantmentKey == class_1893.field_9118 ||
            enchantmentKey == class_1893.field_9131) {
            // High-tier enchantments
            level = 4 + RANDOM.nextInt(2); // 4-5
        } else if (enchantmentKey == class_1893.field_9119 ||
                   enchantmentKey == class_1893.field_9130 ||
                   enchantmentKey == class_1893.field_9110) {
            // Mid-tier enchantments
            level = 3;
        } else if (enchantmentKey == class_1893.field_9124) {
            level = 2;
        }

        // Copied into an effectively final local because the lambda below cannot capture the
        // reassigned level.
        int finalLevel = level;
        getEnchantmentEntry(drm, enchantmentKey).ifPresent(entry -> {
            // Starts a builder from field_49385, adds the chosen entry at finalLevel, and writes
            // the result onto the book through class_1890. If the key does not resolve, the book
            // comes back with no enchantment.
            var builder = new class_9304.class_9305(
                class_9304.field_49385
            );
            builder.method_57550(entry, finalLevel);
            class_1890.method_57530(book, builder.method_57549());
        });

        return book;
    }

    public static class_1799 createEnchantedIronItem(
        class_5455 drm,
        class_1799 item
    ) {
        // Only these two item kinds are enchanted; any other item is returned unchanged. The first
        // enchantment level is 3 + nextInt(3), so 3, 4 or 5, and the second is fixed at 3.
        if (item.method_31574(class_1802.field_8371)) {
            addEnchantment(drm, item, class_1893.field_9118, 3 + RANDOM.nextInt(3));
            addEnchantment(drm, item, class_1893.field_9119, 3);
        } else if (item.method_31574(class_1802.field_8403)) {
            addEnchantment(drm, item, class_1893.field_9131, 3 + RANDOM.nextInt(3));
            addEnchantment(drm, item, class_1893.field_9119, 3);
        }

        return item;
    }
}
