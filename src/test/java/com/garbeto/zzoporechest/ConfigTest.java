/*
 * Checks that ConfigManager writes, reads and falls back on the settings file, and that the
 * particle cap reaches the world. ModTestBase deletes the file and reloads after each test, so
 * each test starts from the defaults.
 */
package com.garbeto.zzoporechest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garbeto.zzoporechest.config.ConfigManager;
import com.garbeto.zzoporechest.config.ModConfig;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import net.minecraft.class_2246;
import net.minecraft.class_3218;

class ConfigTest extends ModTestBase {
    @Test
    void missingFileIsWrittenWithTheDefaults() throws IOException {
        // Deleting the file first sends load down its missing-file branch, which writes the
        // defaults checked below.
        Files.deleteIfExists(SETTINGS);
        ConfigManager.getInstance().load();

        JsonObject written = JsonParser.parseString(Files.readString(SETTINGS)).getAsJsonObject();
        assertEquals(30, written.get("openingDuration").getAsInt());
        assertEquals(50, written.get("maxParticleCount").getAsInt());
        assertTrue(written.get("enableSounds").getAsBoolean());
    }

    @Test
    void presentFileIsReadAndMalformedFileKeepsTheDefaults() throws IOException {
        ModConfig read = settings("{\"enableSounds\": false, \"openingDuration\": 60}");
        assertFalse(read.isEnableSounds());
        assertEquals(60, read.getOpeningDuration());
        assertTrue(read.isEnableParticles(), "keys the file leaves out keep their defaults");

        // The trailing comma makes the JSON malformed; load had already reset to fresh defaults,
        // so enableSounds is true again rather than the earlier false.
        ModConfig malformed = settings("{\"enableSounds\": false,");
        assertTrue(malformed.isEnableSounds());
        assertEquals(30, malformed.getOpeningDuration());
    }

    @Test
    void particleBurstsStayWithinTheCap() throws IOException {
        settings("{\"maxParticleCount\": 10}");
        place(POS, class_2246.field_10418);

        click(player, POS);

        assertFalse(world.particles.isEmpty());
        // The largest burst is exactly 10, so at least one burst asked for 10 or more.
        assertEquals(10, world.particles.stream().mapToInt(class_3218.Particle::count).max().getAsInt());
    }
}
