// Stand-in for Minecraft's GenericContainerScreenHandler (intermediary class_1707): a screen over
// a container inventory.
package net.minecraft;

public class class_1707 extends class_1703 {
    private final class_1263 inventory;

    public class_1707(class_3917 type, int syncId, class_1661 playerInventory, class_1263 inventory, int rows) {
        // No size check here; Minecraft throws unless the inventory holds at least rows times nine
        // slots.
        this.inventory = inventory;
    }

    /** The container shown, for the example and the tests. */
    public class_1263 getInventory() { return inventory; }
}
