// Stand-in for Minecraft's Potions (intermediary class_1847).
package net.minecraft;

public final class class_1847 {
    public static final class_6880<class_1842> field_8987 =
            new class_6880.class_6883<>(new class_5321<>("potion", "fire_resistance"), new class_1842());

    private class_1847() {}
}
