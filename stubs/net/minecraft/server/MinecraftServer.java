// Stand-in for Minecraft's dedicated server (net.minecraft.server.MinecraftServer); the mod only
// receives it from the Fabric events.
package net.minecraft.server;

/**
 * No members here, unlike the real server class.
 */
public class MinecraftServer {
}
