// Stand-in for Minecraft's MinecraftClient: one instance, whose player is the integrated server's (intermediary class_310): a plain replacement written from this mod's calls.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_3222 field_1724; // player
    public final class_315 field_1690 = new class_315(); // options
    public final class_327 field_1772 = new class_327(); // textRenderer
    public class_437 field_1755; // currentScreen
    public class_1132 server;
    private final class_1041 window = new class_1041();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void method_1507(class_437 screen) {
        if (field_1755 != null) {
            field_1755.removed();
        }
        field_1755 = screen;
        if (screen != null) {
            screen.init(this, window.method_4486(), window.method_4502());
        }
    }

    public void execute(Runnable task) {
        task.run();
    }

    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
