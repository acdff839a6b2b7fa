package com.garbeto.zzoporechest.util;

import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Server-side checks that a player may use a block.
 */
public final class ValidationUtils {

    private ValidationUtils() {}

    /**
     * A player that exists, is alive and is not a spectator.
     */
    public static boolean isValidPlayer(class_1657 player) {
        // A null player gives false before any call on it.
        return player != null && player.method_5805() && !player.method_7325();
    }

    /**
     * A valid player in that world with the block within reach.
     */
    public static boolean isValidInteraction(class_3222 player, class_3218 world, class_2338 pos) {
        // Nulls are checked before any call. The worlds are compared by reference, so only the
        // very world object the player is in passes.
        return world != null && pos != null && isValidPlayer(player)
            && player.method_51469() == world && player.method_56093(pos, 1.0);
    }
}
