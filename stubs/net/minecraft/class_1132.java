// Stand-in for Minecraft's IntegratedServer: the server a single-player client runs (intermediary class_1132): a plain replacement written from this mod's calls.
package net.minecraft;

public class class_1132 extends net.minecraft.server.MinecraftServer {
}
