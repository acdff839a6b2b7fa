/*
 * Drives the click path through UseBlockCallback: which clicks the mod opens, refuses or lets
 * pass, what the chest holds, and what closing does to the block, the drops and the lock. Results
 * are read from the ActionResult constants: field_5812 for a handled click, field_5811 for one
 * passed on, and field_21466 for a refused one.
 */
package com.garbeto.zzoporechest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garbeto.zzoporechest.manager.MultiplayerProtectionManager;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3222;

class OreChestTest extends ModTestBase {
    /**
     * Any item in the chest outside this set fails the first test.
     */
    private static final Set<class_1792> DIAMOND_LOOT = Set.of(class_1802.field_8477, class_1802.field_8603,
        class_1802.field_8805, class_1802.field_8058, class_1802.field_8348, class_1802.field_8285, class_1802.field_8802,
        class_1802.field_8377, class_1802.field_8556, class_1802.field_8463, class_1802.field_8367, class_1802.field_8288,
        class_1802.field_8833);

    /**
     * Asks the protection manager whether pos is locked in this world's dimension.
     */
    private boolean locked(class_2338 pos) {
        return MultiplayerProtectionManager.getInstance().isLocked(world.method_27983(), pos);
    }

    @Test
    void clickOpensTierChestAndClosingLeavesAirDropsLeftoversAndUnlocks() {
        place(POS, class_2246.field_10442);

        assertEquals(class_1269.field_5812, click(player, POS));
        assertEquals("Diamond Ore Chest", player.screenTitle.getString());
        List<class_1799> loot = chest(player);
        assertTrue(loot.size() >= 12 && loot.size() <= 20, "diamond rolls 12-20, got " + loot.size());
        loot.forEach(stack -> assertTrue(DIAMOND_LOOT.contains(stack.method_7909()), stack + " is not diamond loot"));
        assertTrue(locked(POS));

        // Closing turns the ore into field_10124, drops each stack still in the chest and frees
        // the lock; nothing was taken, so the drops match the chest.
        player.method_7346();
        assertSame(class_2246.field_10124, world.method_8320(POS).method_26204());
        assertEquals(loot.size(), entities(class_1542.class).size());
        assertFalse(locked(POS));
    }

    @Test
    void clicksTheModDoesNotOwnPass() {
        place(POS, class_2246.field_10340);
        assertEquals(class_1269.field_5811, click(player, POS));

        place(POS, class_2246.field_10418);
        // The off-hand click and a spectator's click both pass; field_7512 staying equal to
        // field_7498 shows that no screen opened.
        assertEquals(class_1269.field_5811, click(player, world, class_1268.field_5810, POS));
        class_3222 spectator = player("Watcher");
        spectator.spectator = true;
        assertEquals(class_1269.field_5811, click(spectator, POS));
        assertSame(player.field_7498, player.field_7512);
        assertSame(spectator.field_7498, spectator.field_7512);
    }

    @Test
    void clientSideClickOnOreIsConsumedWithoutOpening() {
        // The true flag makes this world client-side: the click is consumed there with nothing
        // opened or locked.
        class_1937 client = new class_1937(class_1937.field_25179, true);
        client.method_8652(POS, class_2246.field_10418.method_9564(), 3);

        assertEquals(class_1269.field_5812, click(player, client, class_1268.field_5808, POS));
        assertSame(player.field_7498, player.field_7512);
        assertFalse(locked(POS));
    }

    @Test
    void refusedClicksOnOresAreConsumedWithoutOpening() {
        // far is about 8 blocks from the player, beyond reach; next sits beside POS, two blocks
        // away.
        class_2338 far = new class_2338(0, 64, 8);
        class_2338 next = new class_2338(1, 64, 2);
        place(POS, class_2246.field_10418);
        place(far, class_2246.field_10418);
        place(next, class_2246.field_10418);

        assertEquals(class_1269.field_21466, click(player, far));
        assertFalse(locked(far));

        assertEquals(class_1269.field_5812, click(player, POS));
        // Right after an open, the same player's next click is refused by the cooldown, even on a
        // different ore.
        assertEquals(class_1269.field_21466, click(player, next), "a second click within 400 ms");
        assertFalse(locked(next));

        class_3222 other = player("Alex");
        // A different player, with no cooldown, is refused because POS stays locked while its
        // chest is open.
        assertEquals(class_1269.field_21466, click(other, POS), "the ore is locked while its chest is open");
        assertSame(other.field_7498, other.field_7512);
    }
}
