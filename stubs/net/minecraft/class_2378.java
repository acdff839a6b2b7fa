// Stand-in for Minecraft's Registry (intermediary class_2378): one entry per key.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

public class class_2378<T> {
    private final Map<class_5321<T>, class_6880.class_6883<T>> entries = new HashMap<>();

    public class_2378(List<class_5321<T>> keys, Supplier<T> values) {
        // A repeated key replaces the earlier entry, where the game's registry refuses duplicates.
        keys.forEach(key -> entries.put(key, new class_6880.class_6883<>(key, values.get())));
    }

    public Optional<class_6880.class_6883<T>> method_40264(class_5321<T> key) {
        return Optional.ofNullable(entries.get(key));
    }
}
