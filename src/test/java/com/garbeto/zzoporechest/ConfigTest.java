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
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.minecraft.class_2246;
import net.minecraft.class_3218;

class ConfigTest extends ModTestBase {
    private static final Path FILE = Path.of("config", "zzoporechest.json");

    private static ModConfig load(String json) throws IOException {
        Files.writeString(FILE, json);
        ConfigManager.getInstance().load();
        return ConfigManager.getConfig();
    }

    @AfterEach
    void restoreDefaults() throws IOException {
        Files.deleteIfExists(FILE);
        ConfigManager.getInstance().load();
    }

    @Test
    void missingFileIsWrittenWithTheDefaults() throws IOException {
        Files.deleteIfExists(FILE);
        ConfigManager.getInstance().load();

        JsonObject written = JsonParser.parseString(Files.readString(FILE)).getAsJsonObject();
        assertEquals(30, written.get("openingDuration").getAsInt());
        assertEquals(50, written.get("maxParticleCount").getAsInt());
        assertTrue(written.get("enableSounds").getAsBoolean());
    }

    @Test
    void presentFileIsReadAndMalformedFileKeepsTheDefaults() throws IOException {
        ModConfig read = load("{\"enableSounds\": false, \"openingDuration\": 60}");
        assertFalse(read.isEnableSounds());
        assertEquals(60, read.getOpeningDuration());
        assertTrue(read.isEnableParticles(), "keys the file leaves out keep their defaults");

        ModConfig malformed = load("{\"enableSounds\": false,");
        assertTrue(malformed.isEnableSounds());
        assertEquals(30, malformed.getOpeningDuration());
    }

    @Test
    void particleBurstsStayWithinTheCap() throws IOException {
        load("{\"maxParticleCount\": 10}");
        place(POS, class_2246.field_10418);

        click(player, POS);

        assertFalse(world.particles.isEmpty());
        assertEquals(10, world.particles.stream().mapToInt(class_3218.Particle::count).max().getAsInt());
    }
}
