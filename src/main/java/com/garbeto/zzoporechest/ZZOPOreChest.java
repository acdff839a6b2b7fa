package com.garbeto.zzoporechest;

import com.garbeto.zzoporechest.animation.AnimationManager;
import com.garbeto.zzoporechest.config.ConfigManager;
import com.garbeto.zzoporechest.listener.OreInteractionHandler;
import com.garbeto.zzoporechest.manager.MultiplayerProtectionManager;
import com.garbeto.zzoporechest.util.ModLogger;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

/**
 * Main Fabric entry point for ZZ OPOreChest.
 */
public class ZZOPOreChest implements ModInitializer {
    public static final String MOD_ID = "zzoporechest";
    public static final String MOD_NAME = "ZZ OPOreChest";
    public static final String MOD_VERSION = "1.0.0";

    @Override
    public void onInitialize() {
        // Initialization order matters: the configuration is loaded before the listeners are
        // registered, so handlers never read a config that has not been loaded.
        ModLogger.info("Initializing {} v{} by {} for Fabric 1.21.1...", MOD_NAME, MOD_VERSION, "Jordan Vale");

        // Load configuration
        ConfigManager.getInstance().load();

        // Register the ore interaction listeners
        OreInteractionHandler.getInstance().register();

        // Advance the opening animations and loot reveals every server tick
        ServerTickEvents.END_SERVER_TICK.register(server -> AnimationManager.getInstance().onServerTick());

        // Listen for server shutdown event to cleanup locks
        ServerLifecycleEvents.SERVER_STOPPING.register(server -> {
            // Locks and state would otherwise persist in the singleton across a server restart
            // within the same JVM, such as an integrated server reopening a world.
            MultiplayerProtectionManager.getInstance().reset();
            AnimationManager.getInstance().clear();
            ModLogger.info("Cleaned up all active locks and state.");
        });

        ModLogger.info("{} initialized successfully! Vanilla Ore Chest system is active.", MOD_NAME);
    }
}
