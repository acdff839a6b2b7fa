/*
 * Drives an opening tick by tick through the mod's end-of-tick listener and checks its action-bar
 * messages, floating loot stands, particles and sounds under different settings. Calling
 * stopServer mid-test ends openings, removes stands and restores the default settings, so a later
 * phase can apply its own settings and open POS again.
 */
package com.garbeto.zzoporechest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1531;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_3417;

class AnimationTest extends ModTestBase {
    private static final String OPENING = "Opening Ore Chest...";
    private static final String OPENED = "Ore Chest Opened!";

    private void open(class_2248 ore) {
        place(POS, ore);
        click(player, POS);
    }

    private boolean sent(class_2394 type) {
        return world.particles.stream().anyMatch(p -> p.type() == type);
    }

    @Test
    void openingRunsItsTicksThenRevealsTheLootForFortyTicks() {
        open(class_2246.field_10442);
        int stacks = chest(player).size();

        // Under the default 30-tick duration nothing reaches the action bar in the first 4 ticks;
        // after 30 ticks, six Opening messages and then one Opened have arrived.
        tick(4);
        assertTrue(player.actionBar.isEmpty());
        tick(26);
        assertEquals(Collections.nCopies(6, OPENING), player.actionBar.subList(0, 6));
        assertEquals(List.of(OPENED), player.actionBar.subList(6, player.actionBar.size()));
        // The reveal spawns one stand per non-empty chest stack, each above the ore and named with
        // a leading "+ ".
        assertEquals(stacks, entities(class_1531.class).size());
        entities(class_1531.class).forEach(stand -> assertTrue(stand.method_23318() > POS.method_10264() && stand.customName.getString().startsWith("+ ")));

        // Stands live 40 ticks after the reveal, so all are gone by tick 70.
        tick(40);
        assertTrue(entities(class_1531.class).isEmpty());
    }

    @Test
    void openingDurationSettingMovesTheCompletionAndIsClamped() throws IOException {
        // 60 lies within the accepted range: Opened is absent after 59 ticks and present on tick
        // 60.
        settings("{\"openingDuration\": 60}");
        open(class_2246.field_10418);
        tick(59);
        assertFalse(player.actionBar.contains(OPENED));
        tick(1);
        assertTrue(player.actionBar.contains(OPENED));

        stopServer();
        // 5 is raised to 10, so after the cleared action bar the sequence is two Opening messages
        // and then Opened on tick 10.
        settings("{\"openingDuration\": 5}");
        player.actionBar.clear();
        open(class_2246.field_10418);
        tick(9);
        assertFalse(player.actionBar.contains(OPENED), "5 reads as 10");
        tick(1);
        assertEquals(List.of(OPENING, OPENING, OPENED), player.actionBar);
    }

    @Test
    void animationAndRevealSettingsTurnOffTheirParts() throws IOException {
        settings("{\"enableAnimations\": false, \"enableLootReveal\": false}");
        open(class_2246.field_10442);
        tick(30);

        // Turning animations off removes the field_11215 ring and glow; turning the reveal off
        // means no stands, while the messages still appear.
        assertFalse(sent(class_2398.field_11215), "no ring or glow");
        assertTrue(player.actionBar.contains(OPENING) && player.actionBar.contains(OPENED));
        assertTrue(entities(class_1531.class).isEmpty());
    }

    @Test
    void ancientDebrisStagesFollowTheirSettingAndRareLootSetsOffItsEffects() throws IOException {
        // With the defaults the field_22109 block shows three staged particle types and a
        // field_11236 burst with field_14931 instead of the ring; its rare loot adds field_17265.
        open(class_2246.field_22109);
        tick(30);
        assertTrue(sent(class_2398.field_11233) && sent(class_2398.field_11214) && sent(class_2398.field_11207), "three stages");
        assertTrue(sent(class_2398.field_11236) && world.sounds.contains(class_3417.field_14931), "final burst");
        assertFalse(sent(class_2398.field_11215));
        assertTrue(world.sounds.contains(class_3417.field_17265), "an elytra is rare loot");

        stopServer();
        settings("{\"enableAncientDebrisEffects\": false}");
        world.particles.clear();
        open(class_2246.field_22109);
        tick(30);
        assertTrue(sent(class_2398.field_11215), "the ring instead");
        assertFalse(sent(class_2398.field_11233) || sent(class_2398.field_11236));

        stopServer();
        world.sounds.clear();
        open(class_2246.field_10418);
        tick(30);
        assertFalse(world.sounds.contains(class_3417.field_17265), "coal loot is never rare");
    }

    @Test
    void serverStoppingRemovesTheStandsAndTheOpenings() throws IOException {
        open(class_2246.field_10418);
        tick(30);
        assertFalse(entities(class_1531.class).isEmpty());
        stopServer();
        assertTrue(entities(class_1531.class).isEmpty());

        player.actionBar.clear();
        open(class_2246.field_10442);
        // Stopping 10 ticks in cancels the opening: the two Opening messages already sent remain,
        // and 30 more ticks add nothing.
        tick(10);
        stopServer();
        tick(30);
        assertEquals(List.of(OPENING, OPENING), player.actionBar);
    }
}
