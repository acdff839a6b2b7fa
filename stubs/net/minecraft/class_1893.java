// Stand-in for Minecraft's Enchantments (intermediary class_1893): the keys of the enchantments the mod names.
package net.minecraft;

/**
 * Holds only nine of the game's enchantment keys.
 */
public final class class_1893 {
    public static final class_5321<class_1887> field_9111 = new class_5321<>("enchantment", "protection");
    public static final class_5321<class_1887> field_9118 = new class_5321<>("enchantment", "sharpness");
    public static final class_5321<class_1887> field_9131 = new class_5321<>("enchantment", "efficiency");
    public static final class_5321<class_1887> field_9119 = new class_5321<>("enchantment", "unbreaking");
    public static final class_5321<class_1887> field_9130 = new class_5321<>("enchantment", "fortune");
    public static final class_5321<class_1887> field_9110 = new class_5321<>("enchantment", "looting");
    public static final class_5321<class_1887> field_9101 = new class_5321<>("enchantment", "mending");
    public static final class_5321<class_1887> field_9124 = new class_5321<>("enchantment", "fire_aspect");
    public static final class_5321<class_1887> field_9099 = new class_5321<>("enchantment", "silk_touch");

    private class_1893() {}
}
