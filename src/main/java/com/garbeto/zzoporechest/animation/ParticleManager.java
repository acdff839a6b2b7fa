/*
 * Draws the regular opening animation and the completion burst as particles around a block center.
 * Every method checks the particles flag and sends its particles through PerformanceOptimizer. The
 * per-tick methods use the opening's tick counter both for the ring's rotation angle and for
 * modulo checks that thin out the extra particle types. The burst is a one-shot at completion.
 */
package com.garbeto.zzoporechest.animation;

import com.garbeto.zzoporechest.config.ConfigManager;
import com.garbeto.zzoporechest.config.ModConfig;
import com.garbeto.zzoporechest.util.PerformanceOptimizer;

import java.util.Random;

import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_3218;

/**
 * Spawns the particle effects for ore chest openings.
 */
public final class ParticleManager {
    private static final ParticleManager INSTANCE = new ParticleManager();
    private static final Random RANDOM = new Random();

    private ParticleManager() {}

    public static ParticleManager getInstance() {
        return INSTANCE;
    }

    /**
     * Spawns four particles rotating around the center of the block.
     */
    public void spawnRotatingParticleRing(class_3218 world, class_2338 pos, int tick) {
        if (world == null || pos == null) return;
        ModConfig config = ConfigManager.getConfig();
        if (!config.isEnableParticles()) return;

        double cx = pos.method_10263() + 0.5D;
        double cy = pos.method_10264() + 0.5D;
        double cz = pos.method_10260() + 0.5D;

        double radius = 0.85D;
        // The angle turns 0.25 radians per tick, so a full turn takes about 25 ticks (2π / 0.25 ≈
        // 25.1). The modulo keeps the angle in [0, 2π) for non-negative ticks.
        double baseAngle = (tick * 0.25D) % (Math.PI * 2.0D);

        for (int i = 0; i < 4; i++) {
            // Four points a quarter turn apart: at angle 0 they are 0.85 along +x, +z, -x and -z
            // from the center.
            double angle = baseAngle + i * (Math.PI / 2.0D);
            double x = cx + radius * Math.cos(angle);
            double z = cz + radius * Math.sin(angle);
            // Height bobs by up to 0.3. Each point's phase is shifted by i radians rather than a
            // quarter turn, so the four points sit at different heights.
            double y = cy + 0.3D * Math.sin(baseAngle + i);

            // Particle on every tick
            PerformanceOptimizer.spawnOptimizedParticles(world, class_2398.field_11215,
                    x, y, z, 1, 0.0D, 0.0D, 0.0D, 0.0D);

            // Second particle on every other tick
            if (tick % 2 == 0) {
                // Only even ticks add this second particle, at the same spot as the first.
                PerformanceOptimizer.spawnOptimizedParticles(world, class_2398.field_28479,
                        x, y, z, 1, 0.0D, 0.0D, 0.0D, 0.01D);
            }
        }
    }

    /**
     * Spawns ambient particles around the block.
     */
    public void spawnOreGlowEffect(class_3218 world, class_2338 pos, int tick) {
        if (world == null || pos == null) return;
        ModConfig config = ConfigManager.getConfig();
        if (!config.isEnableParticles()) return;

        double cx = pos.method_10263() + 0.5D;
        double cy = pos.method_10264() + 0.5D;
        double cz = pos.method_10260() + 0.5D;

        // Main particle cloud every tick
        PerformanceOptimizer.spawnOptimizedParticles(world, class_2398.field_11215,
                cx, cy + 0.25D, cz, 3, 0.3D, 0.3D, 0.3D, 0.35D);

        // Randomly offset particles every second tick
        if (tick % 2 == 0) {
            // Each axis gets a random offset in [-0.35, 0.35) from the center.
            PerformanceOptimizer.spawnOptimizedParticles(world, class_2398.field_28479,
                    cx + (RANDOM.nextDouble() - 0.5) * 0.7D,
                    cy + (RANDOM.nextDouble() - 0.5) * 0.7D,
                    cz + (RANDOM.nextDouble() - 0.5) * 0.7D,
                    2, 0.08D, 0.08D, 0.08D, 0.01D);
        }

        // Every third tick
        if (tick % 3 == 0) {
            // Ticks 3, 6, 9 and so on; combined with the 2-tick and 4-tick checks, all three
            // extras fall on the same tick every 12 ticks.
            PerformanceOptimizer.spawnOptimizedParticles(world, class_2398.field_11211,
                    cx, cy + 0.3D, cz, 2, 0.2D, 0.2D, 0.2D, 0.08D);
        }

        // Every fourth tick
        if (tick % 4 == 0) {
            // Ticks 4, 8, 12 and so on.
            PerformanceOptimizer.spawnOptimizedParticles(world, class_2398.field_29643,
                    cx, cy + 0.4D, cz, 2, 0.25D, 0.25D, 0.25D, 0.02D);
        }
    }

    /**
     * Burst of particles when the chest finishes opening.
     */
    public void spawnTreasureBurst(class_3218 world, class_2338 pos) {
        if (world == null || pos == null) return;
        ModConfig config = ConfigManager.getConfig();
        if (!config.isEnableParticles()) return;

        double cx = pos.method_10263() + 0.5D;
        double cy = pos.method_10264() + 0.5D;
        double cz = pos.method_10260() + 0.5D;

        // The burst requests 86 particles in total across its four calls.
        PerformanceOptimizer.spawnOptimizedParticles(world, class_2398.field_11220,
                cx, cy + 0.3D, cz, 35, 0.45D, 0.45D, 0.45D, 0.3D);

        PerformanceOptimizer.spawnOptimizedParticles(world, class_2398.field_11248,
                cx, cy + 0.5D, cz, 30, 0.4D, 0.4D, 0.4D, 0.15D);

        PerformanceOptimizer.spawnOptimizedParticles(world, class_2398.field_28479,
                cx, cy + 0.3D, cz, 20, 0.5D, 0.5D, 0.5D, 0.05D);

        PerformanceOptimizer.spawnOptimizedParticles(world, class_2398.field_17909,
                cx, cy + 0.5D, cz, 1, 0.0D, 0.0D, 0.0D, 0.0D);
    }
}
