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
 * Process-wide singleton holding per-player cooldowns and per-position ore locks; both collections
 * are concurrent, so calls from several threads need no extra locking.
 */
public final class AntiSpamManager {
    private static final AntiSpamManager INSTANCE = new AntiSpamManager();
    private static final long INTERACTION_COOLDOWN_MS = 500L;

    // Anti-spam cooldown map (player UUID -> last interaction timestamp)
    private final Map<UUID, Long> playerCooldowns = new ConcurrentHashMap<>();

    // Thread-safe set of ore coordinates that are currently open (to prevent dupes)
    private final Set<WorldBlockKey> lockedOres = ConcurrentHashMap.newKeySet();

    private AntiSpamManager() {}

    public static AntiSpamManager getInstance() {
        return INSTANCE;
    }

    /**
     * Checks if the player is allowed to interact right now based on cooldown.
     *
     * @param playerUuid the player UUID
     * @return true if cooldown expired or first interaction
     */
    public boolean canPlayerInteract(UUID playerUuid) {
        // A null UUID is always refused, so callers never reach the cooldown map with a null key.
        if (playerUuid == null) return false;
        long now = System.currentTimeMillis();
        Long lastTime = playerCooldowns.get(playerUuid);
        // Read-only check: the timestamp is not updated here, so a caller must also call
        // recordPlayerInteraction. Exactly 500 ms after the last record counts as expired, e.g.
        // last=1000, now=1500 is allowed.
        return lastTime == null || (now - lastTime) >= INTERACTION_COOLDOWN_MS;
    }

    /**
     * Records a player interaction to enforce spam cooldowns.
     *
     * @param playerUuid the player UUID
     */
    public void recordPlayerInteraction(UUID playerUuid) {
        if (playerUuid != null) {
            playerCooldowns.put(playerUuid, System.currentTimeMillis());
        }
    }

    /**
     * Checks if an ore chest at the specified world coordinates is currently locked/open.
     *
     * @param worldKey world dimension key
     * @param pos the ore coordinates
     * @return true if locked
     */
    public boolean isOreLocked(class_5321<class_1937> worldKey, class_2338 pos) {
        // Null input reports locked, so a caller treating "locked" as "refuse" refuses bad input.
        if (worldKey == null || pos == null) return true;
        return lockedOres.contains(new WorldBlockKey(worldKey, pos));
    }

    /**
     * Attempts to lock an ore chest, safely preventing duping.
     *
     * @param worldKey world dimension key
     * @param pos the ore coordinates
     * @return true if newly locked
     */
    public boolean tryLockOre(class_5321<class_1937> worldKey, class_2338 pos) {
        if (worldKey == null || pos == null) return false;
        // Set.add is atomic on a concurrent key set, so of two racing callers only one gets true.
        return lockedOres.add(new WorldBlockKey(worldKey, pos));
    }

    /**
     * Unlocks an ore chest.
     *
     * @param worldKey world dimension key
     * @param pos the ore coordinates
     */
    public void unlockOre(class_5321<class_1937> worldKey, class_2338 pos) {
        if (worldKey == null || pos == null) return;
        lockedOres.remove(new WorldBlockKey(worldKey, pos));
    }

    /**
     * Clears all cooldowns and ore locks.
     */
    public void clear() {
        playerCooldowns.clear();
        lockedOres.clear();
    }

    // Helper class for world + position locking key
    private static final class WorldBlockKey {
        private final class_5321<class_1937> worldKey;
        private final class_2338 pos;

        public WorldBlockKey(class_5321<class_1937> worldKey, class_2338 pos) {
            this.worldKey = worldKey;
            // The position is copied to an immutable form so a later change to a mutable position
            // cannot alter a key already in the set.
            this.pos = pos.method_10062();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            WorldBlockKey that = (WorldBlockKey) o;
            return Objects.equals(worldKey, that.worldKey) && Objects.equals(pos, that.pos);
        }

        @Override
        public int hashCode() {
            // Equal keys need equal hashes for set lookup; both use the same two fields as equals.
            return Objects.hash(worldKey, pos);
        }
    }
}
