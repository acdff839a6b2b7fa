/*
 * Plays staged particles and sounds at one block's center, with the stage picked only from the
 * tick number the caller passes in, and spawns a one-shot final burst. It keeps no per-opening
 * state, so one shared instance serves every opening at once. AnimationManager feeds it a counter
 * starting at 1 and calls the burst once, at completion.
 */
package com.garbeto.zzoporechest.animation;

import java.util.Random;

import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Staged particle and sound effects for Ancient Debris:
 * up to tick 10: first stage with an opening sound on tick 1.
 * ticks 11-20: second stage with a sound on tick 11.
 * tick 21 onward: third stage.
 * Final opening: large particle burst with sounds.
 */
public final class AncientDebrisAnimationManager {
    private static final AncientDebrisAnimationManager INSTANCE = new AncientDebrisAnimationManager();
    private static final Random RANDOM = new Random();

    private AncientDebrisAnimationManager() {}

    public static AncientDebrisAnimationManager getInstance() {
        return INSTANCE;
    }

    /**
     * Stage bounds are fixed and do not follow the configured duration. With a duration of 15 the
     * opening completes on tick 15, still in stage 2, and stage 3 is only reached when the
     * duration is at least 21.
     */
    public void tick(class_3218 world, class_2338 pos, int tick) {
        if (world == null || pos == null) return;

        // All effects are centered on the block, offset by 0.5 on each axis; the particle heights
        // below are relative to this point.
        double cx = pos.method_10263() + 0.5D;
        double cy = pos.method_10264() + 0.5D;
        double cz = pos.method_10260() + 0.5D;

        if (tick <= 10) {
            // Stage 1 (up to tick 10)
            world.method_14199(class_2398.field_11233, cx, cy + 0.3, cz, 3, 0.25, 0.25, 0.25, 0.02);
            world.method_14199(class_2398.field_11251, cx, cy + 0.4, cz, 2, 0.2, 0.2, 0.2, 0.03);

            // Only one tick plays this sound, so it sounds once per opening however long stage 1
            // runs.
            if (tick == 1) {
                world.method_43128(null, cx, cy, cz, class_3417.field_14703, class_3419.field_15245, 1.2F, 0.7F);
            }
            // Extra particles every third tick
            if (tick % 3 == 0) {
                // Within stage 1 this fires on ticks 3, 6 and 9, adding three extra puffs over the
                // stage.
                world.method_14199(class_2398.field_38002, cx, cy + 0.2, cz, 2, 0.2, 0.2, 0.2, 0.02);
            }
        } else if (tick <= 20) {
            // Stage 2 (ticks 11-20)
            world.method_14199(class_2398.field_11214, cx, cy + 0.5, cz, 8, 0.4, 0.4, 0.4, 0.5);
            world.method_14199(class_2398.field_11216, cx, cy + 0.3, cz, 3, 0.2, 0.2, 0.2, 0.02);
            world.method_14199(class_2398.field_23190, cx, cy + 0.4, cz, 3, 0.3, 0.3, 0.3, 0.04);

            // Tick 11 is the first tick of stage 2, so this sound marks the change of stage.
            if (tick == 11) {
                world.method_43128(null, cx, cy, cz, class_3417.field_14981, class_3419.field_15245, 1.0F, 1.4F);
            }
        } else {
            // Stage 3 (tick 21 onward)
            world.method_14199(class_2398.field_11220, cx, cy + 0.4, cz, 6, 0.3, 0.3, 0.3, 0.15);
            world.method_14199(class_2398.field_11207, cx, cy + 0.5, cz, 4, 0.25, 0.25, 0.25, 0.05);
        }
    }

    /**
     * No config flag is read here. When the caller picks this path, it replaces the regular burst
     * and completion sound, and neither the particles flag nor the sounds flag applies to it.
     */
    public void spawnAncientDebrisFinalBurst(class_3218 world, class_2338 pos) {
        if (world == null || pos == null) return;

        double cx = pos.method_10263() + 0.5D;
        double cy = pos.method_10264() + 0.5D;
        double cz = pos.method_10260() + 0.5D;

        // Large particle burst
        world.method_14199(class_2398.field_11220, cx, cy + 0.5, cz, 60, 0.6, 0.6, 0.6, 0.4);
        world.method_14199(class_2398.field_11248, cx, cy + 0.6, cz, 45, 0.5, 0.5, 0.5, 0.2);
        world.method_14199(class_2398.field_11236, cx, cy + 0.5, cz, 3, 0.3, 0.3, 0.3, 0.0);

        // Zero spread and speed put both particles exactly at the point.
        world.method_14199(class_2398.field_17909, cx, cy + 0.5, cz, 2, 0.0, 0.0, 0.0, 0.0);

        world.method_14199(class_2398.field_11216, cx, cy + 0.4, cz, 20, 0.4, 0.4, 0.4, 0.05);

        // Completion sounds
        world.method_43128(null, cx, cy, cz, class_3417.field_14931, class_3419.field_15245, 1.2F, 1.0F);
        world.method_43128(null, cx, cy, cz, class_3417.field_14891, class_3419.field_15245, 1.4F, 1.2F);
    }
}
