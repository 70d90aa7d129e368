// Stand-in for Fabric's ServerPlayNetworking (Fabric API): a plain replacement written from this mod's calls.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

public class ServerPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        RECEIVERS.put(id, handler);
    }

    /** Sends to the client, which runs in this process. */
    public static void send(class_3222 player, class_8710 payload) {
        ClientPlayNetworking.receive(PayloadTypeRegistry.playS2C().transmit(payload));
    }

    /** A payload that came from the client of the given player; one with no receiver is dropped. */
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void receive(T payload, class_3222 player) {
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(payload.method_56479());
        if (handler != null) {
            handler.receive(payload, new Context(class_310.method_1551().server, player));
        }
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public record Context(MinecraftServer server, class_3222 player) {
    }
}
