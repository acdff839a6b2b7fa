/*
 * Serves as the 27-slot, three-row screen for an ore chest opened by OreChestManager. When the
 * screen closes, it checks whether the block at the stored position is still a supported ore. If
 * so, it drops any leftover items, replaces the block with air and plays a break sound. It then
 * releases the position lock that openOreChest took through MultiplayerProtectionManager.tryLock.
 */
package com.garbeto.zzoporechest.screen;

import com.garbeto.zzoporechest.manager.MultiplayerProtectionManager;
import com.garbeto.zzoporechest.registry.OreRegistry;

import net.minecraft.class_1263;
import net.minecraft.class_1264;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1707;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3917;

public class OreChestScreenHandler extends class_1707 {
    private final class_3218 world;
    private final class_2338 pos;
    private final class_1263 inventory;

    public OreChestScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory, class_3218 world, class_2338 pos) {
        // Initialize with standard generic container 3 rows (27 slots)
        super(class_3917.field_17326, syncId, playerInventory, inventory, 3);
        this.inventory = inventory;
        this.world = world;
        this.pos = pos.method_10062();
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        if (this.world != null && this.pos != null) {
            try {
                class_2680 state = this.world.method_8320(this.pos);
                // If the block is no longer a supported ore when the screen closes, leftover items
                // are not dropped and the block is left as it is.
                if (OreRegistry.isSupportedOre(state)) {
                    // Drop remaining items into world
                    class_1264.method_5451(this.world, this.pos, this.inventory);
                    // Replace block with air
                    this.world.method_8652(this.pos, class_2246.field_10124.method_9564(), 3);
                    // Play break sound
                    this.world.method_43128(
                        null,
                        this.pos.method_10263() + 0.5,
                        this.pos.method_10264() + 0.5,
                        this.pos.method_10260() + 0.5,
                        class_3417.field_14823,
                        class_3419.field_15245,
                        1.0f,
                        1.0f
                    );
                }
            } finally {
                // Runs in finally so that a failure while dropping items or replacing the block
                // still frees the position. Without that, every later tryLock at this position
                // would return false and the chest could not be reopened.
                MultiplayerProtectionManager.getInstance().releaseLock(this.world.method_27983(), this.pos);
            }
        }
    }
}
