// Stand-in for Minecraft's ItemEntity (intermediary class_1542): a stack lying in the world.
package net.minecraft;

import java.util.UUID;

public class class_1542 extends class_1297 {
    public final class_1799 stack;
    public int pickupDelay;
    public UUID owner;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(world, x, y, z);
        this.stack = stack;
    }

    public void method_6975() { pickupDelay = 0; }

    public void method_48349(UUID owner) { this.owner = owner; }
}
