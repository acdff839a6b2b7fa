/*
 * A singleton listener on Fabric's UseBlockCallback turns a main-hand click on a supported ore
 * into an ore-chest opening. Cheap filters run first (hand, player validity, ore check), and each
 * returns field_5811 so other handlers still see the click. On the client it returns field_5812 so
 * the click is consumed without local work. On the server it checks, in order, interaction
 * validity, the per-player rate limit from MultiplayerProtectionManager and the position lock, and
 * only then asks OreChestManager to open the chest. Every server-side rejection returns
 * field_21466.
 */
package com.garbeto.zzoporechest.listener;

import com.garbeto.zzoporechest.manager.MultiplayerProtectionManager;
import com.garbeto.zzoporechest.manager.OreChestManager;
import com.garbeto.zzoporechest.registry.OreRegistry;
import com.garbeto.zzoporechest.util.ValidationUtils;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

public final class OreInteractionHandler implements UseBlockCallback {

    /**
     * Created eagerly at class load, and reached only through getInstance because the constructor
     * is private.
     */
    private static final OreInteractionHandler INSTANCE = new OreInteractionHandler();

    private OreInteractionHandler() {}

    public static OreInteractionHandler getInstance() {
        return INSTANCE;
    }

    /**
     * Adds the shared instance to the block-use event so interact runs on every block use.
     */
    public void register() {
        UseBlockCallback.EVENT.register(this);
    }

    @Override
    public class_1269 interact(
        class_1657 player,
        class_1937 world,
        class_1268 hand,
        class_3965 hitResult
    ) {
        // Only handle main hand interactions
        if (hand != class_1268.field_5808) {
            return class_1269.field_5811;
        }

        // Validate player
        if (!ValidationUtils.isValidPlayer(player)) {
            return class_1269.field_5811;
        }

        // The block is read from the clicked position of the hit result, and that same position is
        // later used for validation, locking and the opening.
        class_2338 pos = hitResult.method_17777();
        class_2680 state = world.method_8320(pos);

        // Check if this is a supported ore
        if (!OreRegistry.isSupportedOre(state)) {
            return class_1269.field_5811;
        }

        // Don't process on client side, but return SUCCESS to consume the interaction
        if (world.method_8608()) {
            // The client stops here after the ore check, so clicks on non-ore blocks still fall
            // through on both sides.
            return class_1269.field_5812;
        }

        // Multiplayer security validation
        if (player instanceof class_3222 serverPlayer &&
            world instanceof class_3218 serverWorld) {

            // Validate the interaction
            if (!ValidationUtils.isValidInteraction(serverPlayer, serverWorld, pos)) {
                return class_1269.field_21466;
            }

            // Check rate limiting
            MultiplayerProtectionManager security =
                MultiplayerProtectionManager.getInstance();

            // The rate limit is checked before the lock. A player over the limit is therefore
            // refused even at an unlocked ore.
            if (!security.checkPlayerRateLimit(serverPlayer.method_5667())) {
                return class_1269.field_21466;
            }

            // Check if location is already locked
            if (security.isLocked(serverWorld.method_27983(), pos)) {
                return class_1269.field_21466;
            }

            // Trigger the ore chest opening
            boolean triggered = OreChestManager.getInstance().openOreChest(
                serverPlayer,
                serverWorld,
                pos
            );

            // A false result from openOreChest still returns field_21466, which marks the click as
            // handled without opening anything.
            return triggered ? class_1269.field_5812 : class_1269.field_21466;
        }

        // Reached on the server side only when the player or the world is not of the
        // server-specific type.
        return class_1269.field_5811;
    }
}
