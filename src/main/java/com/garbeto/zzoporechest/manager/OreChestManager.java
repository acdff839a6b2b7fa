package com.garbeto.zzoporechest.manager;

import com.garbeto.zzoporechest.animation.AnimationManager;
import com.garbeto.zzoporechest.animation.ParticleManager;
import com.garbeto.zzoporechest.config.ConfigManager;
import com.garbeto.zzoporechest.loot.LootTableRegistry;
import com.garbeto.zzoporechest.loot.RandomLootGenerator;
import com.garbeto.zzoporechest.screen.OreChestScreenHandler;
import com.garbeto.zzoporechest.util.ModLogger;
import com.garbeto.zzoporechest.util.ValidationUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.class_124;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3908;

public final class OreChestManager {
    private static final OreChestManager INSTANCE = new OreChestManager();
    private static final Random RANDOM = new Random();

    private OreChestManager() {}

    public static OreChestManager getInstance() {
        return INSTANCE;
    }

    /**
     * Opens a standard 3-row 27-slot vanilla ore chest at the given position.
     *
     * @param player the player opening the chest
     * @param world the server world
     * @param pos the ore block position
     * @return true if the GUI was successfully opened
     */
    public boolean openOreChest(class_3222 player, class_3218 world, class_2338 pos) {
        // Validation runs before locking, so a rejected interaction never leaves a lock behind.
        if (!ValidationUtils.isValidInteraction(player, world, pos)) {
            return false;
        }

        class_2680 state = world.method_8320(pos);

        // Lock the position so only one chest can be open there at a time
        if (!MultiplayerProtectionManager.getInstance().tryLock(world.method_27983(), pos)) {
            return false;
        }

        // Get tier (to generate proper loot)
        LootTableRegistry.OreTier tier = LootTableRegistry.getTier(state.method_26204());
        if (tier == null) {
            // The lock is released here because no screen will open to release it on close.
            MultiplayerProtectionManager.getInstance().releaseLock(world.method_27983(), pos);
            return false;
        }

        String displayName = LootTableRegistry.getOreDisplayName(state.method_26204());

        // Generate ore chest loot
        List<class_1799> loot = RandomLootGenerator.generateLoot(world.method_30349(), tier);

        // Create a simple vanilla inventory (27 slots matching 3x9 grid)
        class_1277 chestInventory = new class_1277(27);
        List<Integer> availableSlots = new ArrayList<>();
        for (int i = 0; i < 27; i++) {
            availableSlots.add(i);
        }
        // Shuffling slot indices scatters the loot across random slots instead of filling from
        // slot 0.
        Collections.shuffle(availableSlots, RANDOM);

        // At most 27 items are placed. Any loot beyond the slot count is dropped silently.
        for (int i = 0; i < loot.size() && i < availableSlots.size(); i++) {
            chestInventory.method_5447(availableSlots.get(i), loot.get(i));
        }

        // Play open sound
        if (ConfigManager.getConfig().isEnableSounds()) {
            world.method_43128(
                null,
                pos.method_10263() + 0.5,
                pos.method_10264() + 0.5,
                pos.method_10260() + 0.5,
                class_3417.field_14982,
                class_3419.field_15245,
                1.0f,
                1.0f
            );
        }

        // Spawn burst particles
        if (ConfigManager.getConfig().isEnableParticles()) {
            ParticleManager.getInstance().spawnTreasureBurst(world, pos);
        }

        // Open vanilla generic_9x3 screen
        player.method_17355(new class_3908() {
            public class_2561 method_5476() {
                return class_2561.method_43470(displayName + " Chest").method_27695(class_124.field_1065, class_124.field_1067);
            }

            public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 p) {
                // The inventory is captured in this closure, so the handler uses the same instance
                // filled above.
                return new OreChestScreenHandler(syncId, playerInventory, chestInventory, world, pos);
            }
        });
        AnimationManager.getInstance().startOpening(player, world, pos, state.method_26204(), loot);

        ModLogger.info("Opened vanilla ore chest at {} for player {} (Tier: {})", pos, player.method_5477().getString(), tier);
        return true;
    }
}
