/*
 * Shared fixture for the tests that need a world: the mod is initialized once per run so its
 * listeners sit on the Fabric events, and the helpers fire those events by hand the way a server
 * would. Settings go through the real file and ConfigManager.load, so tests see exactly what the
 * mod reads.
 */
package com.garbeto.zzoporechest;

import com.garbeto.zzoporechest.config.ConfigManager;
import com.garbeto.zzoporechest.config.ModConfig;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1263;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1707;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.server.MinecraftServer;

/**
 * Starts the mod once, as the host does, and gives each test a fresh world with a player beside
 * POS; the server stops and the settings go back to their defaults after each test.
 */
abstract class ModTestBase {
    static final MinecraftServer SERVER = new MinecraftServer();
    /**
     * About two blocks from the player at (0.5, 64, 0.5), inside reach.
     */
    static final class_2338 POS = new class_2338(0, 64, 2);
    static final Path SETTINGS = Path.of("config", "zzoporechest.json");

    static {
        // Runs once when the class loads; the listeners it registers stay for the whole run.
        new ZZOPOreChest().onInitialize();
    }

    /**
     * JUnit makes a new instance per test method, so each test gets its own world and player.
     */
    final class_3218 world = new class_3218(class_1937.field_25179);
    final class_3222 player = player("Steve");

    class_3222 player(String name) {
        return new class_3222(world, name, 0.5, 64, 0.5);
    }

    /**
     * Writes the text as given and reloads; a malformed string leaves the defaults in force.
     */
    static ModConfig settings(String json) throws IOException {
        Files.writeString(SETTINGS, json);
        ConfigManager.getInstance().load();
        return ConfigManager.getConfig();
    }

    /**
     * Fires one END_SERVER_TICK per count.
     */
    static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(SERVER);
        }
    }

    void place(class_2338 pos, class_2248 block) {
        world.method_8652(pos, block.method_9564(), 3);
    }

    static class_1269 click(class_3222 who, class_1937 in, class_1268 hand, class_2338 pos) {
        return UseBlockCallback.EVENT.invoker().interact(who, in, hand, new class_3965(pos));
    }

    class_1269 click(class_3222 who, class_2338 pos) {
        return click(who, world, class_1268.field_5808, pos);
    }

    static List<class_1799> chest(class_3222 who) {
        // Only valid while a class_1707 screen is open; otherwise the cast throws
        // ClassCastException.
        class_1263 inventory = ((class_1707) who.field_7512).getInventory();
        List<class_1799> stacks = new ArrayList<>();
        for (int i = 0; i < inventory.method_5439(); i++) {
            if (!inventory.method_5438(i).method_7960()) stacks.add(inventory.method_5438(i));
        }
        return stacks;
    }

    <T> List<T> entities(Class<T> type) {
        // A snapshot taken at the call; later spawns or removals do not show in it.
        return world.entities.stream().filter(type::isInstance).map(type::cast).toList();
    }

    @AfterEach
    void stopServer() throws IOException {
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(SERVER);
        Files.deleteIfExists(SETTINGS);
        ConfigManager.getInstance().load();
    }
}
