// Stand-in for Minecraft's ItemEnchantmentsComponent (intermediary class_9304): enchantments and
// their levels, in the order they were added.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class class_9304 {
    public static final class_9304 field_49385 = new class_9304(Map.of());

    public final Map<class_6880<class_1887>, Integer> levels;

    private class_9304(Map<class_6880<class_1887>, Integer> levels) {
        this.levels = Collections.unmodifiableMap(new LinkedHashMap<>(levels));
    }

    @Override
    public boolean equals(Object o) { return o instanceof class_9304 other && levels.equals(other.levels); }

    @Override
    public int hashCode() { return levels.hashCode(); }

    @Override
    public String toString() { return levels.toString(); }

    /** Builder: adding an enchantment it holds keeps the higher level. */
    public static final class class_9305 {
        private final Map<class_6880<class_1887>, Integer> levels;

        public class_9305(class_9304 from) { levels = new LinkedHashMap<>(from.levels); }

        public void method_57550(class_6880<class_1887> enchantment, int level) {
            if (level > 0) levels.merge(enchantment, Math.min(level, 255), Math::max);
        }

        public class_9304 method_57549() { return new class_9304(levels); }
    }
}
