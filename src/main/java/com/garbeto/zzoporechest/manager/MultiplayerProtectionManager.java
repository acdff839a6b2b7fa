package com.garbeto.zzoporechest.manager;

import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_5321;

/**
 * Singleton combining a per-player rate limit with per-dimension position locks. The same position
 * in two dimensions gets two separate locks.
 */
public final class MultiplayerProtectionManager {
    private static final MultiplayerProtectionManager INSTANCE = new MultiplayerProtectionManager();
    private static final long PACKET_THROTTLE_MS = 400L; // 400ms limit

    // Tracks the time of the last interaction for each player
    private final Map<UUID, Long> lastInteractionMap = new ConcurrentHashMap<>();

    // Tracks block positions that are currently locked (opened) across worlds
    private final Set<DimensionPosKey> activeLocks = ConcurrentHashMap.newKeySet();

    private MultiplayerProtectionManager() {}

    public static MultiplayerProtectionManager getInstance() {
        return INSTANCE;
    }

    /**
     * Checks if a player's interaction packet should be processed according to the rate limiter.
     * If they click too soon or spam-clicks, it returns false.
     *
     * @param playerUuid the player's unique ID
     * @return true if the interaction is allowed, false otherwise
     */
    public boolean checkPlayerRateLimit(UUID playerUuid) {
        // A null UUID is always rate-limited.
        if (playerUuid == null) return false;
        long now = System.currentTimeMillis();
        Long last = lastInteractionMap.get(playerUuid);
        // Unlike a check-only method, this both tests and records. A refused attempt leaves the
        // old timestamp, so spam clicks do not extend the wait. With last=1000, a click at 1399 is
        // refused and one at 1400 is allowed.
        if (last != null && now - last < PACKET_THROTTLE_MS) {
            return false;
        }
        // The get and put are not one atomic step, so two simultaneous calls for one player can
        // both pass.
        lastInteractionMap.put(playerUuid, now);
        return true;
    }

    /**
     * Attempts to lock an ore chest.
     *
     * @param dimKey the world dimension key
     * @param pos the ore block position
     * @return true if lock was successful (not already locked), false if already locked
     */
    public boolean tryLock(class_5321<class_1937> dimKey, class_2338 pos) {
        if (dimKey == null || pos == null) return false;
        // Atomic add: only the first caller for a dimension and position gets true, and it must
        // later call releaseLock.
        return activeLocks.add(new DimensionPosKey(dimKey, pos));
    }

    /**
     * Releases a lock from an ore chest.
     *
     * @param dimKey the world dimension key
     * @param pos the ore block position
     */
    public void releaseLock(class_5321<class_1937> dimKey, class_2338 pos) {
        if (dimKey == null || pos == null) return;
        activeLocks.remove(new DimensionPosKey(dimKey, pos));
    }

    /**
     * Checks if an ore chest is currently locked.
     *
     * @param dimKey the world dimension key
     * @param pos the ore block position
     * @return true if locked, false otherwise
     */
    public boolean isLocked(class_5321<class_1937> dimKey, class_2338 pos) {
        // Null input is reported as locked, so callers refuse it.
        if (dimKey == null || pos == null) return true;
        return activeLocks.contains(new DimensionPosKey(dimKey, pos));
    }

    /**
     * Resets all states.
     */
    public void reset() {
        lastInteractionMap.clear();
        activeLocks.clear();
    }

    private static final class DimensionPosKey {
        private final class_5321<class_1937> dimension;
        private final class_2338 pos;

        DimensionPosKey(class_5321<class_1937> dimension, class_2338 pos) {
            this.dimension = dimension;
            // An immutable copy keeps the key's hash stable while it sits in the set.
            this.pos = pos.method_10062();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            DimensionPosKey that = (DimensionPosKey) o;
            return Objects.equals(dimension, that.dimension) && Objects.equals(pos, that.pos);
        }

        @Override
        public int hashCode() {
            return Objects.hash(dimension, pos);
        }
    }
}
