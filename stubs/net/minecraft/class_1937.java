// Stand-in for Minecraft's World (intermediary class_1937): block states by position (air where
// none was set), the entities spawned in it and the sounds played in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1937 {
    public static final class_5321<class_1937> field_25179 = new class_5321<>("dimension", "overworld");
    public static final class_5321<class_1937> field_25180 = new class_5321<>("dimension", "the_nether");

    public final List<class_1297> entities = new ArrayList<>();
    public final List<class_3414> sounds = new ArrayList<>();
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final class_5455 registries = new class_5455();
    private final class_5321<class_1937> key;
    private final boolean client;

    public class_1937(class_5321<class_1937> key, boolean client) {
        this.key = key;
        this.client = client;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    /**
     * Ignores the flags and answers true even when the state is unchanged, where the game answers
     * false.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        blocks.put(pos.method_10062(), state);
        return true;
    }

    public boolean method_8608() { return client; }

    public class_5321<class_1937> method_27983() { return key; }

    public class_5455 method_30349() { return registries; }

    /**
     * Keeps only the sound and ignores every other argument.
     */
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound);
    }

    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }
}
