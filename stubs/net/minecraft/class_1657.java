// Stand-in for Minecraft's PlayerEntity (intermediary class_1657): a 36-slot inventory, the screen
// it has open, the messages it was sent (action bar and chat) and a 4.5-block reach from its eyes.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;

public class class_1657 extends class_1297 {
    public final class_1703 field_7498 = new class_1703();
    public class_1703 field_7512 = field_7498;
    public class_2561 screenTitle;
    public final List<String> actionBar = new ArrayList<>();
    public final List<String> chat = new ArrayList<>();
    private final class_1661 inventory = new class_1661();
    private final String name;
    private int syncId;

    public class_1657(class_1937 world, String name, double x, double y, double z) {
        super(world, x, y, z);
        this.name = name;
    }

    @Override
    public class_2561 method_5477() { return class_2561.method_43470(name); }

    public class_1661 method_31548() { return inventory; }

    /** Drops the stack from the player's eyes, with the usual 40-tick pickup delay. */
    public class_1542 method_7329(class_1799 stack, boolean throwRandomly, boolean retainOwnership) {
        if (stack.method_7960()) return null;
        // throwRandomly and retainOwnership are ignored and the item gets no velocity, unlike
        // Minecraft, which throws it and can record the thrower.
        class_1542 item = new class_1542(world, method_23317(), method_23318() + 1.32, method_23321(), stack);
        item.pickupDelay = 40;
        world.method_8649(item);
        return item;
    }

    public OptionalInt method_17355(class_3908 factory) {
        if (field_7512 != field_7498) method_7346();
        class_1703 handler = factory.createMenu(++syncId, inventory, this);
        if (handler == null) return OptionalInt.empty();
        field_7512 = handler;
        screenTitle = factory.method_5476();
        return OptionalInt.of(syncId);
    }

    public void method_7346() {
        field_7512.method_7595(this);
        field_7512 = field_7498;
        screenTitle = null;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        (overlay ? actionBar : chat).add(message.getString());
    }

    /** True when the block's cube lies within 4.5 + additionalRange of the eyes, 1.62 above the feet. */
    public boolean method_56093(class_2338 pos, double additionalRange) {
        double dx = outside(method_23317(), pos.method_10263());
        double dy = outside(method_23318() + 1.62, pos.method_10264());
        double dz = outside(method_23321(), pos.method_10260());
        // Reach is fixed at 4.5 here; Minecraft reads it from the player's block interaction range
        // attribute.
        double reach = 4.5 + additionalRange;
        return dx * dx + dy * dy + dz * dz < reach * reach;
    }

    private static double outside(double eye, int low) {
        return eye - Math.max(low, Math.min(low + 1, eye));
    }
}
