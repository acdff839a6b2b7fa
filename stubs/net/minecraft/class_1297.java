// Stand-in for Minecraft's Entity (intermediary class_1297): a position in a world, an id, a name
// and the flags the mod sets; discarding removes it from its world.
package net.minecraft;

import java.util.UUID;

/**
 * Unlike Minecraft's Entity, which takes its default name from the entity type, this stub names an
 * unnamed entity after its Java class, and discarding it drops it from the world's list at once.
 */
public class class_1297 {
    protected final class_1937 world;
    private final UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    private boolean removed;
    public boolean spectator;
    public class_2561 customName;
    public boolean customNameVisible;
    public boolean invisible;
    public boolean noGravity;
    public boolean invulnerable;
    public boolean silent;

    public class_1297(class_1937 world, double x, double y, double z) {
        this.world = world;
        method_5814(x, y, z);
    }

    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public boolean method_5805() { return !removed; }
    public boolean method_7325() { return spectator; }
    public UUID method_5667() { return uuid; }

    public class_2561 method_5477() {
        return customName != null ? customName : class_2561.method_43470(getClass().getSimpleName());
    }

    public boolean method_31481() { return removed; }

    public void method_31472() {
        removed = true;
        world.entities.remove(this);
    }

    public void method_5665(class_2561 name) { customName = name; }
    public void method_5880(boolean visible) { customNameVisible = visible; }
    public void method_5648(boolean value) { invisible = value; }
    public void method_5875(boolean value) { noGravity = value; }
    public void method_5684(boolean value) { invulnerable = value; }
    public void method_5803(boolean value) { silent = value; }
}
