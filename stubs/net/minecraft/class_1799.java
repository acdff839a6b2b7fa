// Stand-in for Minecraft's ItemStack (intermediary class_1799): an item, a count, its enchantments
// and, for a potion, its potion.
package net.minecraft;

public class class_1799 {
    /** ItemStack.EMPTY, what an empty slot holds. */
    public static final class_1799 field_8037 = new class_1799(null, 0);

    private final class_1792 item;
    int count;
    public class_9304 enchantments = class_9304.field_49385;
    public class_6880<class_1842> potion;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public boolean method_7960() { return item == null || count <= 0; }

    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item, count);
        copy.enchantments = enchantments;
        copy.potion = potion;
        return copy;
    }

    public int method_7947() { return count; }

    public class_1792 method_7909() { return item; }

    /**
     * An empty stack has no item, so this throws here; Minecraft names an empty stack as air.
     */
    public class_2561 method_7964() { return class_2561.method_43470(item.name()); }

    public boolean method_31574(class_1792 other) { return item == other; }

    public void method_7978(class_6880<class_1887> enchantment, int level) {
        class_9304.class_9305 builder = new class_9304.class_9305(enchantments);
        builder.method_57550(enchantment, level);
        enchantments = builder.method_57549();
    }

    /** Whether the two stacks hold the same item with the same enchantments and potion. */
    boolean stacksWith(class_1799 other) {
        return item == other.item && enchantments.equals(other.enchantments) && potion == other.potion;
    }

    @Override
    public String toString() {
        return count + "x " + item + (enchantments.levels.isEmpty() ? "" : " " + enchantments)
                + (potion == null ? "" : " (" + potion + ")");
    }
}
