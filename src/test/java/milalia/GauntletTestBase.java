/*
 * Gives each test a fresh host world, with helpers that send inputs, use abilities as the G key
 * would, add items and count them across the whole inventory.
 */
package milalia;

import host.HostExample;

import milalia.networking.UseAbilityPayload;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.BeforeEach;

/** Each test starts in a new world of the host example, with the mod loaded once. */
abstract class GauntletTestBase {
    HostExample host;
    class_3222 player;
    class_3218 world;

    @BeforeEach
    void joinNewWorld() throws Exception {
        host = new HostExample();
        player = host.player;
        world = host.world;
        // Cleared so the HUD draws unless a test sets it.
        host.client.field_1690.field_1842 = false;
    }

    String act(String... lines) throws Exception {
        StringBuilder out = new StringBuilder();
        for (String line : lines) {
            out.append(host.act(line));
        }
        return out.toString();
    }

    /** Sends what the G key sends and returns the action-bar message, or null. */
    String use(String ability, String stone) {
        // Cleared first so a null afterwards means the server sent no message.
        player.actionBar = null;
        ClientPlayNetworking.send(new UseAbilityPayload(ability, stone));
        return player.actionBar == null ? null : player.actionBar.getString();
    }

    void give(class_1792... items) {
        for (class_1792 item : items) {
            player.method_31548().method_7394(new class_1799(item));
        }
    }

    int count(class_1792 item) {
        int count = 0;
        // Counts every slot method_5439 reports, not only the first 36, so items in other slots
        // still count.
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            count += stack.method_7909() == item ? stack.method_7947() : 0;
        }
        return count;
    }
}
