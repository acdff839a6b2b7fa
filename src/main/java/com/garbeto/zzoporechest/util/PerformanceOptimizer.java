/*
 * Caps the particle count of one burst at the configured maximum before sending it through the
 * world.
 */
package com.garbeto.zzoporechest.util;

import com.garbeto.zzoporechest.config.ConfigManager;

import net.minecraft.class_2394;
import net.minecraft.class_3218;

/**
 * Keeps particle bursts within the configured maximum.
 */
public final class PerformanceOptimizer {

    private PerformanceOptimizer() {}

    public static void spawnOptimizedParticles(
        class_3218 world,
        class_2394 particle,
        double x,
        double y,
        double z,
        int count,
        double dx,
        double dy,
        double dz,
        double speed
    ) {
        // The cap is read on each call, so a reload applies at once; 80 under a cap of 50 sends
        // 50, and 20 sends 20.
        int capped = Math.min(count, ConfigManager.getConfig().getMaxParticleCount());
        world.method_14199(particle, x, y, z, capped, dx, dy, dz, speed);
    }
}
