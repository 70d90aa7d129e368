/*
 * Checks the client side of the gauntlet: B and right click opening the stone screen, the slot
 * layout and shift-click moves of InfinityGauntletScreenHandler, C and V scrolling through the
 * abilities of carried stones, the HUD list drawn through HudRenderCallback, and G sending the
 * selected ability. It also checks how the server treats requests without the gauntlet in hand or
 * with unknown names, and the per-ability cooldowns of AbilityCooldownManager. Input goes through
 * act, which feeds lines such as a key, hold N, look or click N to the host and returns what it
 * prints.
 */
package milalia;

import static milalia.InfinityGauntlet.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import milalia.item.InfinityGauntletItem;
import milalia.screen.InfinityGauntletScreen;
import milalia.screen.InfinityGauntletScreenHandler;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.junit.jupiter.api.Test;

class ClientInputTest extends GauntletTestBase {
    /**
     * The block super punch breaks from the starting pose, so its state tells whether G reached
     * the server.
     */
    static final class_2338 WALL = new class_2338(0, 65, 5);

    /**
     * Never ends if the power stone is not carried, so callers give it first.
     */
    void selectFirst() {
        while (!AbilitySelector.getCurrentAbility().name.equals("Super Punch")) {
            AbilitySelector.scrollUp();
        }
    }

    /**
     * Renders the HUD through the registered callback into a fresh context and returns the texts
     * it drew.
     */
    List<class_332.Drawn> hud() {
        class_332 context = new class_332();
        HudRenderCallback.EVENT.invoker().onHudRender(context, new class_9779());
        return context.texts;
    }

    /** Each line of the HUD is drawn at least a line's height below the one above it. */
    static void assertLinesApart(List<class_332.Drawn> texts) {
        // Sorting the y values compares neighbours by height whatever order they were drawn in.
        int[] ys = texts.stream().mapToInt(class_332.Drawn::y).sorted().toArray();
        for (int i = 1; i < ys.length; i++) {
            assertTrue(ys[i] - ys[i - 1] >= 9, texts.toString());
        }
    }

    InfinityGauntletScreenHandler openHandler() {
        // Casts the client's current screen, so it throws when no InfinityGauntletScreen is open.
        return ((InfinityGauntletScreen) host.client.field_1755).field_2797;
    }

    @Test
    void keyBOpensTheScreenOnlyWithAGauntletInHand() throws Exception {
        // Slot 1 holds no gauntlet, so B opens nothing; slot 0 holds it.
        act("hold 1", "B");
        assertNull(host.client.field_1755);
        act("hold 0", "B");
        assertSame(INFINITY_GAUNTLET_SCREEN_HANDLER_TYPE, openHandler().type);
    }

    @Test
    void rightClickOpensTheScreenFromTheServerSideOnly() throws Exception {
        // On a world built with true the item still returns field_5812 but opens no screen.
        assertSame(class_1269.field_5812, INFINITY_GAUNTLET_ITEM.method_7836(new class_1937(true), player, class_1268.field_5808));
        assertNull(host.client.field_1755);
        act("use");
        assertInstanceOf(InfinityGauntletScreen.class, host.client.field_1755);

        act("close");
        InfinityGauntletItem.openGauntletGui(player);
        assertInstanceOf(InfinityGauntletScreen.class, host.client.field_1755);
        act("close");
        // The same world swap shows openGauntletGui itself opens nothing there.
        player.world = new class_1937(true);
        InfinityGauntletItem.openGauntletGui(player);
        assertNull(host.client.field_1755);
    }

    @Test
    void screenDrawsItsPanelAndShiftClickMovesStonesIntoTheirSlotsAndBack() throws Exception {
        give(POWER_STONE_ITEM, TIME_STONE_ITEM, class_1802.field_8477);
        String screen = act("B").lines().filter(l -> l.startsWith("screen: ")).findFirst().get();
        assertEquals("screen: Infinity Gauntlet | Infinity Gauntlet | Infinity Stones | Infinity Stones | Power | Time | Soul | Mind"
                + " | Space | Reality | Inventory | Inventory | Shift+Click to auto-insert stones", screen);
        InfinityGauntletScreenHandler handler = openHandler();
        // Six stone slots, then 27 inventory and 9 hotbar slots, make 42.
        assertEquals(42, handler.field_7761.size());
        // Slot 5 sits at 62+2*18=98 and 35+18=53; slot 6, the first inventory slot, at 8,84; slot
        // 41, the last hotbar slot, at 8+8*18=152 and 142.
        assertEquals(List.of(98, 53, 8, 84, 152, 142), List.of(handler.field_7761.get(5).x, handler.field_7761.get(5).y,
                handler.field_7761.get(6).x, handler.field_7761.get(6).y, handler.field_7761.get(41).x, handler.field_7761.get(41).y));

        act("click 35"); // the Time Stone in hotbar slot 2 goes to its own slot, not the first
        // Slot 35 is 6+27+2, hotbar column 2, where give put the time stone after the gauntlet and
        // the power stone.
        assertSame(TIME_STONE_ITEM, handler.field_7761.get(1).method_7677().method_7909());
        assertEquals(0, count(TIME_STONE_ITEM));
        act("click 36"); // a diamond fits no stone slot
        assertSame(class_1802.field_8477, player.method_31548().method_5438(3).method_7909());
        // Calling quick-move directly on the diamond returns the empty stack, the nothing-moved
        // result.
        assertSame(class_1799.field_8037, handler.method_7601(player, 36));
        // Clicking stone slot 1 sends the time stone back to the player.
        act("click 1");
        assertFalse(handler.field_7761.get(1).method_7681());
        assertEquals(1, count(TIME_STONE_ITEM));

        // The power stone at hotbar column 1, slot 34, goes into slot 0, and closing the screen
        // hands it back.
        act("click 34", "close");
        assertFalse(handler.field_7761.get(0).method_7681());
        assertEquals(1, count(POWER_STONE_ITEM));
        assertNull(host.client.field_1755);
    }

    @Test
    void keysCAndVMoveThroughTheCarriedStonesAbilitiesAndWrap() throws Exception {
        // With no stones V has nothing to select.
        assertTrue(act("V").contains("action bar: No abilities available\n"));
        give(POWER_STONE_ITEM, TIME_STONE_ITEM);
        selectFirst();
        // C from Super Punch wraps to the last ability, Temporal Rewind.
        assertTrue(act("C").contains("action bar: Temporal Rewind (TIME)\n"));
        assertTrue(act("V").contains("action bar: Super Punch (POWER)\n"));
        assertTrue(act("V").contains("action bar: Energy Blast (POWER)\n"));
        // Without the gauntlet in hand V prints nothing and the selection stays on Energy Blast.
        assertFalse(act("hold 1", "V").contains("action bar"));
        assertEquals("Energy Blast", AbilitySelector.getCurrentAbility().name);
    }

    @Test
    void selectionFollowsTheStonesCarriedAndNeedsAPlayer() {
        give(POWER_STONE_ITEM, TIME_STONE_ITEM);
        selectFirst();
        AbilitySelector.scrollUp();
        assertEquals("Temporal Rewind", AbilitySelector.getCurrentAbility().name);
        // Taking the time stone out of slot 2 drops its abilities, so the selection falls back to
        // Super Punch and three remain.
        player.method_31548().method_5441(2);
        assertEquals("Super Punch", AbilitySelector.getCurrentAbility().name);
        assertEquals(3, AbilitySelector.getAvailableAbilities().size());

        // With no client player there are no abilities and no current one, a fallback text is
        // shown, and the HUD draws nothing even after a tick.
        host.client.field_1724 = null;
        assertTrue(AbilitySelector.getAvailableAbilities().isEmpty());
        assertNull(AbilitySelector.getCurrentAbility());
        assertEquals("No abilities available", AbilitySelector.getAbilityDisplayText().getString());
        host.client.tick();
        assertTrue(hud().isEmpty());
    }

    @Test
    void hudListsTheCurrentAbilityAndItsNeighboursInStoneColours() throws Exception {
        give(POWER_STONE_ITEM, TIME_STONE_ITEM);
        selectFirst();
        // Two V presses go from Super Punch to Power Surge, and G uses it so its cooldown shows.
        act("V", "V", "G");
        List<class_332.Drawn> texts = hud();
        // The list starts at the current ability, shows five, then the key hint.
        assertEquals(List.of("INFINITY GAUNTLET", "► Power Surge", "  Super Punch", "  Energy Blast", "  Time Freeze",
                "  Time Acceleration", "C/V to scroll, G to use"), texts.subList(0, 7).stream().map(d -> d.text().getString()).toList());
        assertEquals(List.of(class_124.field_1064), texts.get(2).text().formatting);
        assertEquals(List.of(class_124.field_1060), texts.get(4).text().formatting);
        // The Power Surge cooldown reads 7 or 8 seconds with one decimal, at 10+110-27 = 93.
        assertTrue(texts.get(7).text().getString().matches("Cooldown: [78]\\.\\ds"), texts.get(7).text().getString());
        assertEquals(10 + 110 - 27, texts.get(7).y());
        assertLinesApart(texts);
    }

    @Test
    void hudDrawsNothingWhenHiddenWithoutAGauntletOrAbilitiesAndCapsItsHeight() throws Exception {
        assertTrue(hud().isEmpty());
        give(POWER_STONE_ITEM);
        // With power only the last line is at 10+86-15 = 81; with all six stones the height stops
        // at 110, the last line at 105, and only seven texts are drawn.
        assertEquals(10 + 86 - 15, hud().get(hud().size() - 1).y());
        assertLinesApart(hud());
        // Setting field_1842 hides the HUD.
        host.client.field_1690.field_1842 = true;
        assertTrue(hud().isEmpty());
        host.client.field_1690.field_1842 = false;
        act("hold 1");
        assertTrue(hud().isEmpty());
        act("hold 0");
        give(TIME_STONE_ITEM, SOUL_STONE_ITEM, MIND_STONE_ITEM, SPACE_STONE_ITEM, REALITY_STONE_ITEM);
        List<class_332.Drawn> texts = hud();
        assertEquals(10 + 110 - 15, texts.get(texts.size() - 1).y());
        assertEquals(7, texts.size());
    }

    @Test
    void keyGUsesTheSelectedAbilityOnTheServer() throws Exception {
        give(POWER_STONE_ITEM);
        selectFirst();
        // With slot 1 in hand G gives no reply and the wall stays.
        assertFalse(act("hold 1", "G").contains("action bar"));
        assertFalse(world.method_8320(WALL).method_26215());
        assertTrue(act("hold 0", "G").contains("action bar: Power Stone: Super Punch!\n"));
        assertTrue(world.method_8320(WALL).method_26215());
    }

    @Test
    void serverDropsRequestsWithoutAGauntletInHandAndCoolsDownUnknownAbilities() throws Exception {
        give(POWER_STONE_ITEM);
        act("hold 1");
        // Not holding the gauntlet gives no reply and starts no cooldown.
        assertNull(use("super_punch", "power"));
        assertFalse(AbilityCooldownManager.isOnCooldown(player, "super_punch"));
        assertFalse(world.method_8320(WALL).method_26215());

        act("hold 0");
        // An unknown ability still starts a cooldown of about 8000 ms, and an unknown stone one of
        // about 5000 ms on the named ability, without a reply or any effect on the wall.
        assertNull(use("no_such_ability", "power"));
        long remaining = AbilityCooldownManager.getRemainingCooldown(player, "no_such_ability");
        assertTrue(remaining > 7000 && remaining <= 8000, "" + remaining);
        assertNull(use("super_punch", "no_such_stone"));
        remaining = AbilityCooldownManager.getRemainingCooldown(player, "super_punch");
        assertTrue(remaining > 4000 && remaining <= 5000, "" + remaining);
        assertFalse(world.method_8320(WALL).method_26215());
    }

    @Test
    void aSecondUseWhileCoolingDownIsRefusedAndEachAbilityCoolsDownOnItsOwn() {
        give(POWER_STONE_ITEM);
        assertEquals("Power Stone: Power Surge activated!", use("power_surge", "power"));
        String refusal = use("power_surge", "power");
        // The refusal gives the remaining seconds, 7 or 8 for Power Surge.
        assertTrue(refusal.matches("Ability on cooldown! [78]\\.\\d+s remaining"), refusal);
        // Super Punch cools down on its own, so it works while Power Surge cools.
        assertEquals("Power Stone: Super Punch!", use("super_punch", "power"));
        AbilityCooldownManager.clearCooldowns(player);
        assertEquals("Power Stone: Power Surge activated!", use("power_surge", "power"));
    }

    @Test
    void cooldownEndsStrictlyAndOnlyServerPlayersAreTold() {
        // A zero-length cooldown is already over, leaving 0 remaining.
        AbilityCooldownManager.setCooldown(player, "a", 0);
        assertFalse(AbilityCooldownManager.isOnCooldown(player, "a"));
        assertEquals(0, AbilityCooldownManager.getRemainingCooldown(player, "a"));

        AbilityCooldownManager.setCooldown(player, "b", 2500);
        // With 2500 ms left the check refuses, and the server player is told about 2.4 or 2.5
        // seconds.
        assertFalse(AbilityCooldownManager.checkAndSetCooldown(player, "b", 1));
        assertTrue(player.actionBar.getString().matches("Ability on cooldown! 2\\.[45]\\d*s remaining"), player.actionBar.getString());
        assertEquals(List.of(class_124.field_1061), player.actionBar.formatting);

        // A plain class_1657 gets its cooldown checked and set like a server player, but no
        // message.
        class_1657 plain = new class_1657(world);
        assertTrue(AbilityCooldownManager.checkAndSetCooldown(plain, "b", 2500));
        assertFalse(AbilityCooldownManager.checkAndSetCooldown(plain, "b", 2500));
        assertNull(plain.actionBar);
    }
}
