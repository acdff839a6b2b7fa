/*
 * Keeps the ore chest openings in progress and drives them from the server tick. startOpening
 * queues one, and onServerTick advances each by one tick and plays its per-tick effects. Once its
 * counter reaches the configured opening duration, it fires the completion effects and drops the
 * opening. Work is routed by ore tier and config flags to the ancient debris, particle, rare loot
 * and loot reveal managers, and the loot reveals are ticked after the openings. Config is read
 * again on every call, so changed flags take effect mid-opening.
 */
package com.garbeto.zzoporechest.animation;

import com.garbeto.zzoporechest.config.ConfigManager;
import com.garbeto.zzoporechest.config.ModConfig;
import com.garbeto.zzoporechest.loot.LootTableRegistry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Central brain of the premium staged animation system.
 */
public final class AnimationManager {
    private static final AnimationManager INSTANCE = new AnimationManager();
    /**
     * Copy-on-write lets onServerTick remove finished entries while iterating, because the
     * for-each walks a snapshot; openings added during a pass are first advanced on the next tick.
     */
    private final List<ActiveOpening> activeOpenings = new CopyOnWriteArrayList<>();

    private AnimationManager() {}

    public static AnimationManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the staged opening of an ore chest; it is advanced by onServerTick.
     */
    public void startOpening(class_3222 player, class_3218 world, class_2338 pos, class_2248 oreBlock, List<class_1799> loot) {
        // No check for duplicates: starting twice at the same position runs two openings side by
        // side, each with its own counter and completion.
        activeOpenings.add(new ActiveOpening(player, world, pos, oreBlock, loot));
    }

    /**
     * Plays the start sound if sounds are enabled.
     */
    public void playStartSound(class_3218 world, class_2338 pos) {
        if (world == null || pos == null) return;
        ModConfig config = ConfigManager.getConfig();

        if (config.isEnableSounds()) {
            // Only the sounds flag gates this; the sound plays from the block's center.
            world.method_43128(null,
                    pos.method_10263() + 0.5D, pos.method_10264() + 0.5D, pos.method_10260() + 0.5D,
                    class_3417.field_14982,
                    class_3419.field_15245,
                    1.0F, 1.0F);
        }
    }

    /**
     * Called every server tick during active opening.
     */
    public void tickOpeningAnimation(class_3222 player, class_3218 world, class_2338 pos, class_2248 oreBlock, int tick) {
        if (world == null || pos == null) return;
        ModConfig config = ConfigManager.getConfig();

        // Player action bar progress updates (every 5 ticks to prevent flickering)
        if (player != null && player.method_5805() && config.isEnableActionBar()) {
            // With ticks counted from 1, the message is resent on ticks 5, 10, 15 and so on, so a
            // 12-tick opening sends it twice.
            if (tick % 5 == 0) {
                player.method_7353(
                        class_2561.method_43470("Opening Ore Chest...")
                                .method_27695(class_124.field_1054, class_124.field_1067),
                        true
                );
            }
        }

        // The action bar above still runs when animations are off; only the particle work below is
        // skipped.
        if (!config.isEnableAnimations()) return;

        LootTableRegistry.OreTier tier = LootTableRegistry.getTier(oreBlock);
        // Ancient debris with its special effects turned off falls back to the regular ring and
        // glow, like any other tier.
        if (tier == LootTableRegistry.OreTier.ANCIENT_DEBRIS && config.isEnableAncientDebrisEffects()) {
            AncientDebrisAnimationManager.getInstance().tick(world, pos, tick);
        } else {
            // Regular particle ring animations
            ParticleManager.getInstance().spawnRotatingParticleRing(world, pos, tick);
            ParticleManager.getInstance().spawnOreGlowEffect(world, pos, tick);
        }
    }

    /**
     * Triggers final rewards effects when sequence finishes.
     */
    public void triggerCompletionEffects(class_3222 player, class_3218 world, class_2338 pos, class_2248 oreBlock, List<class_1799> loot) {
        if (world == null || pos == null) return;
        ModConfig config = ConfigManager.getConfig();
        LootTableRegistry.OreTier tier = LootTableRegistry.getTier(oreBlock);

        // Special visual effects per tier
        if (tier == LootTableRegistry.OreTier.ANCIENT_DEBRIS && config.isEnableAncientDebrisEffects()) {
            AncientDebrisAnimationManager.getInstance().spawnAncientDebrisFinalBurst(world, pos);
        } else {
            if (config.isEnableAnimations()) {
                ParticleManager.getInstance().spawnTreasureBurst(world, pos);
            }
            if (config.isEnableSounds()) {
                world.method_43128(null,
                        pos.method_10263() + 0.5D, pos.method_10264() + 0.5D, pos.method_10260() + 0.5D,
                        class_3417.field_14823,
                        class_3419.field_15245,
                        1.0F, 1.2F);
            }
        }

        // Extra effects for rare loot
        if (RareLootEffectManager.getInstance().containsRareLoot(loot)) {
            // Rare loot effects run for any tier, whatever the animation, particle and sound flags
            // say.
            RareLootEffectManager.getInstance().triggerRareLootEffects(world, pos);
        }

        // Player action bar completion update
        if (player != null && player.method_5805() && config.isEnableActionBar()) {
            player.method_7353(
                    class_2561.method_43470("Ore Chest Opened!")
                            .method_27695(class_124.field_1060, class_124.field_1067),
                    true
            );
        }

        // Loot revealing hovering stands
        if (config.isEnableLootReveal() && loot != null && !loot.isEmpty()) {
            // A null or empty loot list shows no labels.
            LootRevealManager.getInstance().spawnLootReveal(world, pos, loot);
        }
    }

    /**
     * Advances the active openings, then updates floating loot reveal entities.
     */
    public void onServerTick() {
        // The loop walks a snapshot of the list, so removing the current opening does not disturb
        // the iteration.
        for (ActiveOpening opening : activeOpenings) {
            // Ticks count from 1, as the ancient debris stages expect.
            int tick = ++opening.ticks;
            tickOpeningAnimation(opening.player, opening.world, opening.pos, opening.oreBlock, tick);
            // Duration is read fresh each tick. With a duration of 40 the opening animates 40
            // times and completes on tick 40; a duration of 1 or less completes on the first tick,
            // after one animation tick.
            if (tick >= ConfigManager.getConfig().getOpeningDuration()) {
                triggerCompletionEffects(opening.player, opening.world, opening.pos, opening.oreBlock, opening.loot);
                // ActiveOpening does not override equals, so this removes exactly this instance
                // even when two openings share a position.
                activeOpenings.remove(opening);
            }
        }
        // Reveals are ticked even when no openings remain, so labels keep floating and expire
        // after their opening is gone.
        LootRevealManager.getInstance().onTick();
    }

    /**
     * Removes all active openings and loot reveals.
     */
    public void clear() {
        // Openings dropped here end without completion effects and without their loot reveals.
        activeOpenings.clear();
        LootRevealManager.getInstance().clear();
    }

    /**
     * An ore chest opening in progress and the ticks it has run.
     */
    private static final class ActiveOpening {
        private final class_3222 player;
        private final class_3218 world;
        private final class_2338 pos;
        private final class_2248 oreBlock;
        private final List<class_1799> loot;
        /**
         * Starts at 0 and is pre-incremented in onServerTick, so the first tick the animations see
         * is 1.
         */
        private int ticks;

        ActiveOpening(class_3222 player, class_3218 world, class_2338 pos, class_2248 oreBlock, List<class_1799> loot) {
            this.player = player;
            this.world = world;
            this.pos = pos;
            this.oreBlock = oreBlock;
            this.loot = loot;
        }
    }
}
