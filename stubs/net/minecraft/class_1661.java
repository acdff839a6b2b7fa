// Stand-in for Minecraft's PlayerInventory (intermediary class_1661): 36 main slots, 64 to a stack.
package net.minecraft;

public class class_1661 extends class_1277 {
    public class_1661() {
        super(36);
    }

    /**
     * Tops up matching stacks, then fills empty slots; lowers the given stack by what went in and
     * answers true only when all of it went in.
     */
    public boolean method_7394(class_1799 stack) {
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < method_5439() && !stack.method_7960(); i++) {
                class_1799 slot = method_5438(i);
                if (pass == 0 && !slot.method_7960() && slot.stacksWith(stack)) {
                    // Every item stacks to 64 here; Minecraft uses each item's own maximum stack
                    // size.
                    int moved = Math.min(stack.count, 64 - slot.count);
                    slot.count += moved;
                    stack.count -= moved;
                } else if (pass == 1 && slot.method_7960()) {
                    class_1799 placed = stack.method_7972();
                    placed.count = Math.min(stack.count, 64);
                    stack.count -= placed.count;
                    method_5447(i, placed);
                }
            }
        }
        return stack.method_7960();
    }
}
