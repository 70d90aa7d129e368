/*
 * Checks what loading the mod leaves in the host: registry entries for the screen handler type and
 * seven items, payload types registered for one direction each, the client screen provider and
 * four key bindings, the join handler that gives a gauntlet, the creative-tab order, the tooltips
 * and the payload codecs. The player, world, host, act and count used here come from
 * GauntletTestBase. The encode helper writes a payload and reads it back field by field, so a
 * codec that reorders, adds or drops a field fails the test.
 */
package milalia;

import static milalia.InfinityGauntlet.*;
import static org.junit.jupiter.api.Assertions.*;

import host.HostExample;

import java.util.ArrayList;
import java.util.List;

import milalia.networking.*;
import milalia.screen.InfinityGauntletScreen;
import milalia.screen.InfinityGauntletScreenHandler;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2535;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3222;
import net.minecraft.class_3929;
import net.minecraft.class_7923;
import net.minecraft.class_8710;
import net.minecraft.class_8792;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

import org.junit.jupiter.api.Test;

class ModStartTest extends GauntletTestBase {
    /**
     * Builds the id that every registry entry and payload type of the mod should carry: MOD_ID as
     * the namespace, the given path as the path.
     */
    static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }

    @Test
    void mainEntrypointRegistersTheHandlerTypeItemsAndPayloadDirections() {
        assertSame(INFINITY_GAUNTLET_SCREEN_HANDLER_TYPE, class_7923.field_41187.entries.get(id("infinity_gauntlet_screen")));
        // paths and items are parallel arrays: index 0 pairs the gauntlet with "milalia", then the
        // six stones follow in the same order as the creative tab.
        String[] paths = {"milalia", "power_stone", "time_stone", "soul_stone", "mind_stone", "space_stone", "reality_stone"};
        class_1792[] items = {INFINITY_GAUNTLET_ITEM, POWER_STONE_ITEM, TIME_STONE_ITEM, SOUL_STONE_ITEM, MIND_STONE_ITEM, SPACE_STONE_ITEM, REALITY_STONE_ITEM};
        for (int i = 0; i < items.length; i++) {
            assertSame(items[i], class_7923.field_41178.entries.get(id(paths[i])));
            // The item's own key must equal the id it is registered under, and a maxCount of 1
            // means none of the seven items stacks.
            assertEquals(id(paths[i]), items[i].key.value());
            assertEquals(1, items[i].maxCount);
        }
        // Each payload type goes one way only
        PayloadTypeRegistry.playC2S().transmit(new RequestOpenGuiPayload());
        PayloadTypeRegistry.playC2S().transmit(new UseAbilityPayload("a", "b"));
        PayloadTypeRegistry.playS2C().transmit(new OpenGauntletGuiPayload());
        // transmit throws IllegalArgumentException when the direction's registry has no codec for
        // the payload's type, so these three lines pin which direction each type is not registered
        // for.
        assertThrows(IllegalArgumentException.class, () -> PayloadTypeRegistry.playS2C().transmit(new UseAbilityPayload("a", "b")));
        assertThrows(IllegalArgumentException.class, () -> PayloadTypeRegistry.playC2S().transmit(new OpenGauntletGuiPayload()));
        assertThrows(IllegalArgumentException.class, () -> PayloadTypeRegistry.playC2S().transmit(new ScrollAbilityPayload(1)));
    }

    @Test
    void clientEntrypointRegistersTheScreenFactoryAndFourKeys() {
        // PROVIDERS is looked up by handler type, and its wildcard value type makes this cast
        // unchecked.
        @SuppressWarnings("unchecked")
        class_3929.class_3930<InfinityGauntletScreenHandler, ?> provider =
                (class_3929.class_3930<InfinityGauntletScreenHandler, ?>) class_3929.PROVIDERS.get(INFINITY_GAUNTLET_SCREEN_HANDLER_TYPE);
        // The handler is made through the type's own factory with sync id 1, and the provider must
        // then turn it into an InfinityGauntletScreen.
        InfinityGauntletScreenHandler handler = INFINITY_GAUNTLET_SCREEN_HANDLER_TYPE.factory.create(1, player.method_31548());
        assertInstanceOf(InfinityGauntletScreen.class, provider.create(handler, player.method_31548(), class_2561.method_43470("t")));
        List<String> keys = new ArrayList<>();
        // The key check depends on REGISTERED keeping registration order, and on letter key codes
        // equalling their capitals' character codes, so key code 66 prints as "B".
        for (class_304 binding : class_304.REGISTERED) {
            keys.add((char) binding.keyCode + " " + binding.translationKey);
        }
        assertEquals(List.of("B key.infinity_gauntlet.open_gui", "G key.infinity_gauntlet.use_ability",
                "C key.infinity_gauntlet.scroll_up", "V key.infinity_gauntlet.scroll_down"), keys);
    }

    @Test
    void joiningGivesOneGauntletUnlessOneIsCarried() throws Exception {
        // The base's player joined during setup, so exactly one gauntlet exists and it sits in the
        // main hand.
        assertEquals(1, count(INFINITY_GAUNTLET_ITEM));
        assertSame(INFINITY_GAUNTLET_ITEM, player.method_6047().method_7909());

        class_3222 second = new class_3222(world);
        second.method_31548().method_5447(20, new class_1799(INFINITY_GAUNTLET_ITEM));
        // The join goes through callWithMixins, so the mod's handler runs after method_14570 with
        // the same arguments; because slot 20 already holds a gauntlet, the main hand stays empty.
        HostExample.callWithMixins(host.server.playerManager, "method_14570", new class_2535(), second, new class_8792());
        assertTrue(host.server.playerManager.players.contains(second));
        assertTrue(second.method_6047().method_7960());
        assertSame(INFINITY_GAUNTLET_ITEM, second.method_31548().method_5438(20).method_7909());
    }

    @Test
    void creativeTabListsTheGauntletThenTheSixStones() {
        // The tab stacks are kept in the order the mod's modifyEntries listener added them.
        List<class_1792> tab = HostExample.CREATIVE_TAB.stacks.stream().map(class_1799::method_7909).toList();
        assertEquals(List.of(INFINITY_GAUNTLET_ITEM, POWER_STONE_ITEM, TIME_STONE_ITEM, SOUL_STONE_ITEM, MIND_STONE_ITEM, SPACE_STONE_ITEM, REALITY_STONE_ITEM), tab);
    }

    @Test
    void everyItemGlintsAndEachStoneHasItsTooltip() throws Exception {
        class_1799 gauntlet = INFINITY_GAUNTLET_ITEM.method_7854();
        assertSame(INFINITY_GAUNTLET_ITEM, gauntlet.method_7909());
        assertEquals(1, gauntlet.method_7947());
        // The gauntlet adds no tooltip lines, so joining an empty list leaves nothing after
        // "(glint): ".
        assertEquals("tooltip (glint): ", act("tooltip milalia").lines().findFirst().get());
        String[] names = {"Power", "Time", "Soul", "Mind", "Space", "Reality"};
        String[] firstAbilities = {"Super Punch", "Time Freeze", "Soul Steal", "Mind Control", "Teleport", "Reality Warp"};
        for (int i = 0; i < names.length; i++) {
            // The lower-cased name plus "_stone" gives the item path; "Power" becomes
            // "power_stone".
            String tooltip = act("tooltip " + names[i].toLowerCase() + "_stone").lines().findFirst().get();
            assertTrue(tooltip.startsWith("tooltip (glint): " + names[i] + " Stone | "), tooltip);
            assertTrue(tooltip.contains(" | Abilities when equipped in Gauntlet: | • "), tooltip);
            assertTrue(tooltip.contains(" - " + firstAbilities[i] + " ("), tooltip);
            // A split limit of -1 keeps trailing empty pieces, so seven pieces means exactly six "
            // | " separators, or seven tooltip lines.
            assertEquals(7, tooltip.split(" \\| ", -1).length, tooltip);
        }
    }

    /** Writes the payload, then reads the bytes back one field at a time. */
    static <T extends class_8710> List<Object> encode(class_9139<class_9129, T> codec, T payload, Object... fieldTypes) {
        class_9129 buf = new class_9129();
        codec.encode(buf, payload);
        List<Object> fields = new ArrayList<>();
        for (Object type : fieldTypes) {
            // String.class reads a string; any other marker, here Integer.class, reads a VarInt.
            fields.add(type == String.class ? buf.readString() : (Object) buf.readVarInt());
        }
        // With no bytes left over, the payload wrote exactly the listed fields and nothing more.
        assertEquals(0, buf.readableBytes());
        // A fresh buffer is needed because the manual reads have used up the first one; the
        // decoded copy must then equal the original payload.
        class_9129 again = new class_9129();
        codec.encode(again, payload);
        assertEquals(payload, codec.decode(again));
        return fields;
    }

    @Test
    void eachPayloadCodecWritesItsFieldsInOrderUnderItsOwnId() {
        assertEquals(List.of("super_punch", "power"), encode(UseAbilityPayload.CODEC, new UseAbilityPayload("super_punch", "power"), String.class, String.class));
        // A negative value such as -3 must survive the VarInt round trip unchanged.
        assertEquals(List.of(-3), encode(ScrollAbilityPayload.CODEC, new ScrollAbilityPayload(-3), Integer.class));
        assertEquals(List.of(), encode(OpenGauntletGuiPayload.CODEC, new OpenGauntletGuiPayload()));
        assertEquals(List.of(), encode(RequestOpenGuiPayload.CODEC, new RequestOpenGuiPayload()));
        assertEquals(List.of("x"), encode(PowerStoneAbilityPayload.CODEC, new PowerStoneAbilityPayload("x"), String.class));
        assertEquals(List.of("x"), encode(TimeStoneAbilityPayload.CODEC, new TimeStoneAbilityPayload("x"), String.class));
        assertEquals(List.of("x"), encode(SoulStoneAbilityPayload.CODEC, new SoulStoneAbilityPayload("x"), String.class));
        assertEquals(List.of("x"), encode(MindStoneAbilityPayload.CODEC, new MindStoneAbilityPayload("x"), String.class));
        assertEquals(List.of("x"), encode(SpaceStoneAbilityPayload.CODEC, new SpaceStoneAbilityPayload("x"), String.class));
        assertEquals(List.of("x"), encode(RealityStoneAbilityPayload.CODEC, new RealityStoneAbilityPayload("x"), String.class));

        // payloads and paths are parallel arrays, and only the type id from method_56479 is
        // compared, so the field values play no part.
        class_8710[] payloads = {new UseAbilityPayload("a", "b"), new ScrollAbilityPayload(0), new OpenGauntletGuiPayload(), new RequestOpenGuiPayload(),
                new PowerStoneAbilityPayload(""), new TimeStoneAbilityPayload(""), new SoulStoneAbilityPayload(""),
                new MindStoneAbilityPayload(""), new SpaceStoneAbilityPayload(""), new RealityStoneAbilityPayload("")};
        String[] paths = {"use_ability", "scroll_ability", "open_gui", "request_open_gui", "power_stone_ability", "time_stone_ability",
                "soul_stone_ability", "mind_stone_ability", "space_stone_ability", "reality_stone_ability"};
        for (int i = 0; i < payloads.length; i++) {
            assertEquals(id(paths[i]), payloads[i].method_56479().id());
        }
    }
}
