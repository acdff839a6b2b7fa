// Stand-in for Minecraft's DynamicRegistryManager (intermediary class_5455): holds the enchantment
// registry with the nine enchantments the mod names.
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.Optional;

public class class_5455 {
    private final Map<class_5321<?>, class_2378<?>> registries = Map.of(class_7924.field_41265, new class_2378<>(List.of(
            class_1893.field_9111, class_1893.field_9118, class_1893.field_9131, class_1893.field_9119, class_1893.field_9130,
            class_1893.field_9110, class_1893.field_9101, class_1893.field_9124, class_1893.field_9099), class_1887::new));

    @SuppressWarnings("unchecked")
    public <E> Optional<class_2378<E>> method_33310(class_5321<? extends class_2378<? extends E>> key) {
        // Any key but the enchantment registry gives empty here.
        return Optional.ofNullable((class_2378<E>) registries.get(key));
    }
}
