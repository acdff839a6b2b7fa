package com.garbeto.zzoporechest.config;

import com.garbeto.zzoporechest.ZZOPOreChest;
import com.garbeto.zzoporechest.util.ModLogger;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Loads the settings from config/zzoporechest.json under the game directory; the defaults stay in
 * force until a load reads the file.
 */
public final class ConfigManager {
    /**
     * Named for MOD_NAME rather than this class, so every log line carries the mod's name.
     */
    private static final ConfigManager INSTANCE = new ConfigManager();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Relative, so it resolves against the working directory of the process; the tests read and
     * write the same path.
     */
    private static final Path CONFIG_FILE = Path.of("config", ZZOPOreChest.MOD_ID + ".json");

    /**
     * Volatile so getConfig on another thread sees the object load last assigned; load only swaps
     * whole objects in.
     */
    private volatile ModConfig config = new ModConfig();

    private ConfigManager() {}

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public static ModConfig getConfig() {
        return INSTANCE.config;
    }

    /**
     * Reads the settings file, writing the defaults when it is missing; an unreadable or
     * malformed file leaves the defaults in force.
     */
    public void load() {
        // Reset first: an empty or malformed file then leaves the defaults, not the values of an
        // earlier load.
        config = new ModConfig();
        try {
            if (Files.notExists(CONFIG_FILE)) {
                Files.createDirectories(CONFIG_FILE.getParent());
                try (Writer writer = Files.newBufferedWriter(CONFIG_FILE)) {
                    GSON.toJson(config, writer);
                }
                return;
            }
            try (Reader reader = Files.newBufferedReader(CONFIG_FILE)) {
                ModConfig loaded = GSON.fromJson(reader, ModConfig.class);
                // Gson returns null for an empty file, which keeps the defaults.
                if (loaded != null) {
                    config = loaded;
                }
            }
        } catch (IOException | JsonParseException e) {
            ModLogger.warn("Could not read {}, using the defaults: {}", CONFIG_FILE, e.getMessage());
        }
    }
}
