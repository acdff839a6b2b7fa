// Example host: a stand-in for the Fabric server that loads this mod. It starts the mod the way
// Fabric does, then right-clicks each block named on the command line and closes its chest.
package host;

import com.garbeto.zzoporechest.config.ConfigManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1263;
import net.minecraft.class_1268;
import net.minecraft.class_1531;
import net.minecraft.class_1542;
import net.minecraft.class_1707;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.server.MinecraftServer;

public final class ExampleHost {
    private ExampleHost() {}

    public static void main(String[] args) throws Exception {
        try (Reader reader = new InputStreamReader(ExampleHost.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
            // Only the first main entrypoint is created, and only from a class name; Fabric Loader
            // initializes every entry listed.
            String entry = mod.getAsJsonObject("entrypoints").getAsJsonArray("main").get(0).getAsString();
            ((ModInitializer) Class.forName(entry).getDeclaredConstructor().newInstance()).onInitialize();
        }

        MinecraftServer server = new MinecraftServer();
        class_3218 world = new class_3218(class_1937.field_25179);
        class_3222 player = new class_3222(world, "Steve", 0.5, 64, 0.5);
        String[] ids = args.length > 0 ? args : new String[] {"coal_ore", "diamond_ore", "ancient_debris", "stone"};

        for (int i = 0; i < ids.length; i++) {
            class_2338 pos = new class_2338(i * 4, 64, 2);
            player.method_5814(i * 4 + 0.5, 64, 0.5);
            world.method_8652(pos, block(ids[i]).method_9564(), 3);
            Thread.sleep(400);
            System.out.println(ids[i] + " at " + pos + ": " + UseBlockCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, new class_3965(pos)));
            if (!(player.field_7512 instanceof class_1707 chest)) continue;

            System.out.println("  " + player.screenTitle.getString());
            class_1263 slots = chest.getInventory();
            for (int slot = 0; slot < slots.method_5439(); slot++) {
                if (!slots.method_5438(slot).method_7960()) System.out.println("    slot " + slot + ": " + slots.method_5438(slot));
            }
            int duration = ConfigManager.getConfig().getOpeningDuration();
            // Ticks are fired by hand, back to back, not at a server's 20 per second; the 400 ms
            // sleep above is the only real time that passes between clicks.
            for (int tick = 1; tick <= duration + 45; tick++) {
                ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(server);
                if (tick == duration) {
                    System.out.println("  after " + tick + " ticks, action bar: " + player.actionBar);
                    System.out.println("  floating: " + floating(world));
                    player.actionBar.clear();
                }
            }
            player.method_7346();
            long dropped = world.entities.stream().filter(e -> e instanceof class_1542
                && Math.floor(e.method_23317()) == pos.method_10263() && Math.floor(e.method_23321()) == pos.method_10260()).count();
            System.out.println("  closed after " + (duration + 45) + " ticks, floating: " + floating(world) + "; now " + world.method_8320(pos).method_26204() + ", " + dropped + " stacks dropped there");
        }
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(server);

        System.out.println("World recorded: " + world.particles.size() + " particle bursts, " + world.sounds.size() + " sounds");
        System.out.println("  sounds: " + world.sounds.stream().map(Object::toString).distinct().collect(Collectors.joining(", ")));
        System.out.println("  chat: " + player.chat);
        System.out.println("  entities left: " + world.entities.stream().map(e -> e.getClass().getSimpleName()).collect(Collectors.groupingBy(n -> n, Collectors.counting())));
    }

    private static List<String> floating(class_1937 world) {
        return world.entities.stream().filter(e -> e instanceof class_1531).map(e -> e.customName.getString()).toList();
    }

    private static class_2248 block(String id) throws IllegalAccessException {
        for (var field : class_2246.class.getFields()) {
            if (field.get(null).toString().equals(id)) return (class_2248) field.get(null);
        }
        throw new IllegalArgumentException("no such block: " + id);
    }
}
