/*
 * Exercises AntiSpamManager directly, without a world: a per-player cooldown keyed by UUID and
 * locks on block positions keyed by dimension. The manager comes from getInstance and nothing
 * resets it between tests, so the first test uses a fresh random UUID and the second clears its
 * locks at the end.
 */
package com.garbeto.zzoporechest;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garbeto.zzoporechest.manager.AntiSpamManager;

import java.util.UUID;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1937;
import net.minecraft.class_2338;

class AntiSpamManagerTest {
    private final AntiSpamManager manager = AntiSpamManager.getInstance();

    @Test
    void recordedPlayerWaitsFiveHundredMillisecondsAndNullIsAlwaysRefused() throws InterruptedException {
        UUID player = UUID.randomUUID();
        assertTrue(manager.canPlayerInteract(player));
        manager.recordPlayerInteraction(player);
        assertFalse(manager.canPlayerInteract(player));
        assertFalse(manager.canPlayerInteract(player), "checking does not record");

        // After 500 ms the player may act again, so the cooldown can be at most that long.
        Thread.sleep(500);
        assertTrue(manager.canPlayerInteract(player));

        manager.recordPlayerInteraction(null);
        assertFalse(manager.canPlayerInteract(null));
    }

    @Test
    void positionLocksOncePerDimensionUntilUnlocked() {
        class_2338 pos = new class_2338(5, 12, -3);
        assertTrue(manager.tryLockOre(class_1937.field_25179, pos));
        // A new position with equal coordinates is refused, so locks compare positions by value.
        assertFalse(manager.tryLockOre(class_1937.field_25179, new class_2338(5, 12, -3)));
        assertTrue(manager.isOreLocked(class_1937.field_25179, pos));
        assertTrue(manager.tryLockOre(class_1937.field_25180, pos), "another dimension");

        manager.unlockOre(class_1937.field_25179, pos);
        assertFalse(manager.isOreLocked(class_1937.field_25179, pos));
        assertTrue(manager.isOreLocked(class_1937.field_25180, pos));
        manager.clear();
    }
}
