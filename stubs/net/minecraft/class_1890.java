// Stand-in for Minecraft's EnchantmentHelper (intermediary class_1890).
package net.minecraft;

public final class class_1890 {
    private class_1890() {}

    /** Sets the stack's enchantments; an enchanted book keeps them as its stored enchantments. */
    public static void method_57530(class_1799 stack, class_9304 enchantments) {
        stack.enchantments = enchantments;
    }
}
