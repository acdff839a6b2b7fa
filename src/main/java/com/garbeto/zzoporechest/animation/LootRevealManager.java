/*
 * Turns a list of item stacks into a column of floating name labels above a block, one stand
 * entity per non-empty stack, and removes each after a fixed lifetime. AnimationManager calls
 * onTick each server tick; it lifts every label slightly and discards it when its countdown ends
 * or the entity is already gone. clear discards all labels at once.
 */
package com.garbeto.zzoporechest.animation;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.class_124;
import net.minecraft.class_1531;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;

/**
 * Spawns floating text entities to preview loot items after chest completion.
 */
public final class LootRevealManager {
    private static final LootRevealManager INSTANCE = new LootRevealManager();
    /**
     * Copy-on-write so that onTick can remove entries while iterating over them.
     */
    private final List<ActiveReveal> activeReveals = new CopyOnWriteArrayList<>();

    private LootRevealManager() {}

    public static LootRevealManager getInstance() {
        return INSTANCE;
    }

    public void spawnLootReveal(class_3218 world, class_2338 pos, List<class_1799> lootItems) {
        if (world == null || pos == null || lootItems == null || lootItems.isEmpty()) return;

        double cx = pos.method_10263() + 0.5D;
        double cy = pos.method_10264() + 0.8D;
        double cz = pos.method_10260() + 0.5D;

        int offset = 0;
        for (class_1799 stack : lootItems) {
            // Skipped stacks do not advance offset, so the labels stay evenly spaced with no gaps.
            if (stack == null || stack.method_7960()) continue;

            String itemName = stack.method_7964().getString();
            int count = stack.method_7947();
            // A stack of 3 reads "+ 3x " followed by the item name; a single item leaves the count
            // out.
            String displayStr = count > 1 ? ("+ " + count + "x " + itemName) : ("+ " + itemName);

            // Create a floating text armor stand, one line per stack
            class_1531 armorStand = new class_1531(world, cx, cy + offset * 0.32D, cz);
            armorStand.method_5665(class_2561.method_43470(displayStr).method_27695(class_124.field_1075, class_124.field_1067));
            armorStand.method_5880(true); // custom name visible
            armorStand.method_5648(true);
            armorStand.method_5875(true);
            armorStand.method_5684(true);
            armorStand.method_5803(true);

            world.method_8649(armorStand);

            // With a rise of 0.012 per tick, each label climbs about 0.48 blocks over its 40 ticks
            // before it is discarded.
            activeReveals.add(new ActiveReveal(armorStand, 40)); // active for 40 ticks
            offset++;
        }
    }

    public void onTick() {
        if (activeReveals.isEmpty()) return;

        // Copy-on-write iterators do not support remove, so removal goes through the list instead;
        // the loop itself walks a snapshot.
        Iterator<ActiveReveal> it = activeReveals.iterator();
        while (it.hasNext()) {
            ActiveReveal reveal = it.next();
            if (reveal.tick()) {
                reveal.discard();
                activeReveals.remove(reveal);
            }
        }
    }

    public void clear() {
        for (ActiveReveal reveal : activeReveals) {
            reveal.discard();
        }
        // Entities are discarded before the list is cleared, so no label is left floating without
        // a countdown.
        activeReveals.clear();
    }

    /**
     * Hovering reveal state container.
     */
    private static final class ActiveReveal {
        private final class_1531 entity;
        private int remainingTicks;

        public ActiveReveal(class_1531 entity, int durationTicks) {
            this.entity = entity;
            this.remainingTicks = durationTicks;
        }

        /**
         * @return true if lifespan reached or the entity is gone
         */
        public boolean tick() {
            // An entity removed elsewhere ends the reveal early, and discard then does nothing to
            // it.
            if (entity == null || entity.method_31481()) return true;

            // Float upward slowly each tick
            entity.method_5814(entity.method_23317(), entity.method_23318() + 0.012D, entity.method_23321());

            // Counts down to 0: a duration of 40 returns true on the 40th call.
            remainingTicks--;
            return remainingTicks <= 0;
        }

        public void discard() {
            // Checking removal first means an entity is never removed twice.
            if (entity != null && !entity.method_31481()) {
                entity.method_31472();
            }
        }
    }
}
