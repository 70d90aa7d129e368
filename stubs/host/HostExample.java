// Host example over the stand-in in stubs/: does the part of Fabric Loader, the Mixin runtime and
// the game that starts this mod and feeds it a player's input. Not the game's code.
package host;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1132;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1429;
import net.minecraft.class_1588;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2535;
import net.minecraft.class_2561;
import net.minecraft.class_2609;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_7706;
import net.minecraft.class_8792;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class HostExample {
    private static final String USAGE = "actions: B | G | C | V | use | give <item path> | hold <hotbar slot> | look <yaw> <pitch>"
            + " | tooltip <item path> | click <slot index> | close";

    /** A mixin handler, to be called once its target method has returned (this mod injects at TAIL only). */
    private record Injector(Class<?> owner, String method, Method handler) {
    }

    private static final List<Injector> INJECTORS = new ArrayList<>();
    /** The entries the mod adds to its creative tab, in order. */
    public static final FabricItemGroupEntries CREATIVE_TAB = new FabricItemGroupEntries();
    private static boolean loaded;

    public final class_310 client = class_310.method_1551();
    public final class_1132 server = new class_1132();
    public final class_3218 world = server.overworld;
    public final class_3222 player = new class_3222(world);

    /** Loads the mod once, then makes a new world and connects a new player to it. */
    public HostExample() throws Exception {
        loadMod();
        client.server = server;
        client.field_1755 = null;
        buildWorld();
        player.method_23327(0.5, 64, 0.5);
        callWithMixins(server.playerManager, "method_14570", new class_2535(), player, new class_8792());
        client.field_1724 = player;
    }

    /** As Fabric Loader does: the main entrypoints, then the client ones, then the mixins the mod lists. */
    public static synchronized void loadMod() throws Exception {
        if (loaded) {
            return;
        }
        loaded = true;
        JsonObject mod = readJson("fabric.mod.json");
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement entrypoint : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) newInstance(entrypoint.getAsString())).onInitialize();
        }
        for (JsonElement entrypoint : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) newInstance(entrypoint.getAsString())).onInitializeClient();
        }
        for (JsonElement config : mod.getAsJsonArray("mixins")) {
            loadMixins(readJson(config.getAsString()));
        }
        // The listeners run once here, filling one shared list; in the game they run whenever the
        // tab's entries are rebuilt.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).invoker().modifyEntries(CREATIVE_TAB);
    }

    private static void loadMixins(JsonObject config) throws Exception {
        JsonObject refmap = readJson(config.get("refmap").getAsString()).getAsJsonObject("mappings");
        for (JsonElement name : config.getAsJsonArray("mixins")) {
            Class<?> mixin = Class.forName(config.get("package").getAsString() + "." + name.getAsString());
            JsonObject mappings = refmap.getAsJsonObject(mixin.getName().replace('.', '/'));
            for (Method handler : mixin.getDeclaredMethods()) {
                Inject inject = handler.getAnnotation(Inject.class);
                for (String target : inject == null ? new String[0] : inject.method()) {
                    // The refmap names the target as Lowner;name(descriptor)
                    String mapped = mappings.get(target).getAsString();
                    Class<?> owner = Class.forName(mapped.substring(1, mapped.indexOf(';')).replace('/', '.'));
                    handler.setAccessible(true);
                    INJECTORS.add(new Injector(owner, mapped.substring(mapped.indexOf(';') + 1, mapped.indexOf('(')), handler));
                }
            }
        }
    }

    /** Calls the method, then each handler injected into it with the same arguments and a CallbackInfo. */
    public static void callWithMixins(Object target, String method, Object... args) throws Exception {
        // Every public method with this name and argument count is called, and handlers fire only
        // for calls made through here, whereas Mixin rewrites the target's bytecode so that its
        // handlers run on every call.
        for (Method m : target.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                m.invoke(target, args);
            }
        }
        for (Injector injector : INJECTORS) {
            if (injector.owner.isInstance(target) && injector.method.equals(method)) {
                Object[] handlerArgs = Arrays.copyOf(args, args.length + 1);
                // The CallbackInfo passed here is never cancellable; Mixin makes it cancellable
                // when @Inject asks for that.
                handlerArgs[args.length] = new CallbackInfo(method, false);
                // Each handler runs on a new instance of the mixin class, whereas Mixin merges the
                // handler into the target class so that it runs on the target object itself.
                injector.handler.invoke(injector.handler.getDeclaringClass().getDeclaredConstructor().newInstance(), handlerArgs);
            }
        }
    }

    /**
     * A stone floor with a wall three blocks high ahead of the player (who looks towards +z), a
     * crop, a sapling and a furnace within 8 blocks, two hostile mobs (the one behind the wall
     * targeting the player) and an animal.
     */
    private void buildWorld() {
        for (int x = -10; x <= 10; x++) {
            for (int z = -10; z <= 10; z++) {
                world.method_8501(new class_2338(x, 63, z), class_2246.STONE.method_9564());
            }
        }
        for (int x = -1; x <= 1; x++) {
            for (int y = 64; y <= 66; y++) {
                world.method_8501(new class_2338(x, y, 5), class_2246.STONE.method_9564());
            }
        }
        world.method_8501(new class_2338(3, 64, 0), class_2246.WHEAT.method_9564());
        world.method_8501(new class_2338(-3, 64, 0), class_2246.OAK_SAPLING.method_9564());
        world.method_8501(new class_2338(0, 64, -3), class_2246.FURNACE.method_9564());
        world.blockEntities.put(new class_2338(0, 64, -3), new class_2609(8));
        class_1308 zombie = spawn(new class_1588(class_1299.ZOMBIE, world), 0.5, 6.5);
        zombie.method_5980(player);
        spawn(new class_1588(class_1299.SKELETON, world), -6.5, 6.5);
        spawn(new class_1429(class_1299.COW, world), 4.5, -4.5);
    }

    private class_1308 spawn(class_1308 mob, double x, double z) {
        mob.method_23327(x, 64, z);
        world.method_8649(mob);
        return mob;
    }

    /** Carries out one line of input and returns what the player would see. */
    public String act(String line) throws Exception {
        String[] words = line.trim().split("\\s+");
        StringBuilder out = new StringBuilder();
        try {
            switch (words[0]) {
                case "B", "G", "C", "V" -> {
                    // GLFW's key codes for letters are their capitals' character codes
                    class_304.onKeyPressed(words[0].charAt(0));
                    client.tick();
                }
                case "use" -> player.method_6047().method_7909().method_7836(world, player, class_1268.field_5808);
                case "give" -> player.method_31548().method_7394(tabStack(words[1]));
                case "hold" -> player.method_31548().selectedSlot = hotbarSlot(Integer.parseInt(words[1]));
                case "look" -> {
                    player.yaw = Float.parseFloat(words[1]);
                    player.pitch = Float.parseFloat(words[2]);
                }
                case "tooltip" -> {
                    class_1799 stack = tabStack(words[1]);
                    List<class_2561> lines = new ArrayList<>();
                    stack.method_7909().method_67187(stack, null, null, lines::add, null);
                    out.append("tooltip").append(stack.method_7909().method_7886(stack) ? " (glint): " : ": ").append(join(lines)).append('\n');
                }
                case "click" -> {
                    if (!(client.field_1755 instanceof class_465<?> screen)) {
                        throw new IllegalArgumentException("no screen is open");
                    }
                    screen.field_2797.method_7601(player, Integer.parseInt(words[1]));
                }
                case "close" -> client.method_1507(null);
                default -> throw new IllegalArgumentException();
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            return USAGE + '\n';
        }
        if (player.actionBar != null) {
            out.append("action bar: ").append(player.actionBar.getString()).append('\n');
            player.actionBar = null;
        }
        class_332 hud = new class_332();
        HudRenderCallback.EVENT.invoker().onHudRender(hud, new class_9779());
        out.append("hud: ").append(join(hud.texts.stream().map(class_332.Drawn::text).toList())).append('\n');
        if (client.field_1755 != null) {
            class_332 screen = new class_332();
            client.field_1755.method_25394(screen, 0, 0, 0);
            out.append("screen: ").append(join(screen.texts.stream().map(class_332.Drawn::text).toList()))
                    .append("\nitems shown: ").append(screen.items).append('\n');
        }
        return out.toString();
    }

    private static int hotbarSlot(int slot) {
        if (slot < 0 || slot > 8) {
            throw new IllegalArgumentException("the hotbar has slots 0 to 8");
        }
        return slot;
    }

    /** A new stack of the item with this path among the mod's creative-tab entries. */
    private static class_1799 tabStack(String path) {
        return CREATIVE_TAB.stacks.stream().filter(s -> s.method_7909().key.value().path().equals(path)).findFirst()
                .orElseThrow(IllegalArgumentException::new).method_7972();
    }

    private static String join(List<class_2561> texts) {
        return texts.stream().map(class_2561::getString).collect(Collectors.joining(" | "));
    }

    private static Object newInstance(String className) throws Exception {
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }

    private static JsonObject readJson(String resource) throws Exception {
        try (var in = HostExample.class.getClassLoader().getResourceAsStream(resource)) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    public static void main(String[] args) throws Exception {
        HostExample host = new HostExample();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            System.out.print(host.act(line));
        }
    }
}
