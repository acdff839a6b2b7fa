// Stand-in for Minecraft's ServerWorld (intermediary class_3218): a world that also records the
// particles it was asked to send.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3218 extends class_1937 {
    public record Particle(class_2394 type, double x, double y, double z, int count) {}

    public final List<Particle> particles = new ArrayList<>();

    public class_3218(class_5321<class_1937> key) {
        super(key, false);
    }

    /** Records the particles and answers how many were recorded. */
    public <T extends class_2394> int method_14199(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new Particle(type, x, y, z, count));
        // Answers count here; Minecraft answers how many players the particles were sent to.
        return count;
    }
}
