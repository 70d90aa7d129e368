// Stand-in for Minecraft's MinecraftServer: a plain replacement written from this mod's calls.
package net.minecraft.server;

import net.minecraft.class_3218;
import net.minecraft.class_3324;

public class MinecraftServer {
    public final class_3218 overworld = new class_3218();
    public final class_3324 playerManager = new class_3324();

    /** Runs the task at once: the stand-in has a single thread. */
    public void execute(Runnable task) {
        task.run();
    }
}
