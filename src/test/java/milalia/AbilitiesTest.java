/*
 * Drives each of the eighteen stone abilities through use, which sends the same payload the G key
 * does, and checks the action-bar reply and the blocks, entities and effects that result. The
 * world starts with a zombie, a skeleton and a cow besides the player, the gauntlet in inventory
 * slot 0 and the wall at 0,65,5 as the block hit, and give adds stones after the gauntlet. Before
 * each repeat use, clearCooldowns lets the ability run again, and clearMobs removes every entity
 * but the player so the no-target messages can be reached.
 */
package milalia;

import static milalia.InfinityGauntlet.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1588;
import net.minecraft.class_1634;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2609;

import org.junit.jupiter.api.Test;

class AbilitiesTest extends GauntletTestBase {
    /**
     * Returns the first entity of the given type; get throws when the world holds none, so the
     * caller needs that mob to exist.
     */
    class_1308 mob(class_1299 type) {
        return (class_1308) world.entities.stream().filter(e -> e.type == type).findFirst().get();
    }

    /**
     * True when the state at the given position reports air through method_26215.
     */
    boolean air(int x, int y, int z) {
        return world.method_8320(new class_2338(x, y, z)).method_26215();
    }

    /**
     * Adds a zombie at height 64 on the given x and z, so a test can place extra targets at known
     * offsets from the player.
     */
    class_1588 zombieAt(double x, double z) {
        class_1588 zombie = new class_1588(class_1299.ZOMBIE, world);
        zombie.method_23327(x, 64, z);
        world.method_8649(zombie);
        return zombie;
    }

    /**
     * Removes every entity except the player, so the next use finds no targets.
     */
    void clearMobs() {
        world.entities.removeIf(e -> e != player);
    }

    /** Each effect, given as effect, duration, amplifier, is on the entity as given. */
    static void assertEffects(class_1309 entity, Object... expected) {
        // Arguments are read in triples, so their count must be a multiple of three or the loop
        // indexes past the end.
        for (int i = 0; i < expected.length; i += 3) {
            class_1293 effect = entity.effects.get(expected[i]);
            assertNotNull(effect, expected[i].toString());
            // Duration and amplifier are compared as one list, so a failure shows both, labelled
            // with the effect.
            assertEquals(List.of(expected[i + 1], expected[i + 2]), List.of(effect.duration, effect.amplifier), expected[i].toString());
        }
    }

    @Test
    void superPunchBreaksTheBreakableBlocksAroundTheBlockAimedAt() {
        give(POWER_STONE_ITEM);
        // Bedrock inside the punch area shows that unbreakable blocks stay.
        world.method_8501(new class_2338(1, 64, 4), class_2246.BEDROCK.method_9564());
        assertEquals("Power Stone: Super Punch!", use("super_punch", "power"));
        assertEquals(List.of(class_124.field_1064), player.actionBar.formatting);
        // 0,65,5 is the aimed block; 2,63,3 lies two off on every axis and still breaks, while
        // 0,63,8, three back in z, stays.
        assertTrue(air(0, 65, 5) && air(-1, 64, 5) && air(1, 66, 5) && air(2, 63, 3));
        assertFalse(air(1, 64, 4));
        assertFalse(air(0, 63, 8));
    }

    @Test
    void superPunchAndRealityWarpOnAirFindNoTarget() throws Exception {
        give(POWER_STONE_ITEM, REALITY_STONE_ITEM);
        // Looking straight up leaves no block in reach for either ability.
        act("look 0 -90");
        assertEquals("No target found!", use("super_punch", "power"));
        assertEquals("No target found!", use("reality_warp", "reality"));
        // The block a punch would break is still there, so nothing happened.
        assertFalse(air(0, 65, 5));
    }

    @Test
    void energyBlastDamagesAndPushesTheLivingInItsBox() throws Exception {
        give(POWER_STONE_ITEM);
        class_1308 zombie = mob(class_1299.ZOMBIE);
        // Only the zombie is hit; the cow keeps 20 health, so it lies outside the box.
        assertEquals("Power Stone: Energy Blast hit 1 entities!", use("energy_blast", "power"));
        assertEquals(5.0F, zombie.method_6032());
        // The push is 0.5 upward and more than 1.9 along z, with field_6037 set on the zombie.
        assertEquals(0.5, zombie.velocity.field_1351);
        assertTrue(zombie.velocity.field_1350 > 1.9 && zombie.field_6037);
        assertEquals(20.0F, mob(class_1299.COW).method_6032());

        AbilityCooldownManager.clearCooldowns(player);
        // Turned 180 degrees the box points away from every mob, so the same use reports no hits.
        act("look 180 0");
        assertEquals("Power Stone: Energy Blast - No targets hit!", use("energy_blast", "power"));
    }

    @Test
    void powerSurgeGivesFourEffects() {
        give(POWER_STONE_ITEM);
        assertEquals("Power Stone: Power Surge activated!", use("power_surge", "power"));
        // All four effects last 600 ticks, with amplifiers 3, 2, 1 and 1.
        assertEffects(player, class_1294.field_5910, 600, 3, class_1294.field_5904, 600, 2, class_1294.field_5907, 600, 1, class_1294.field_5924, 600, 1);
    }

    @Test
    void timeFreezeSlowsTheLivingInRange() {
        give(TIME_STONE_ITEM);
        // The three counted are the world's mobs; the player is left out, as the next check shows.
        assertEquals("Time Stone: Time Freeze affected 3 entities!", use("time_freeze", "time"));
        assertEffects(mob(class_1299.COW), class_1294.field_5909, 200, 4, class_1294.field_5901, 200, 2);
        assertFalse(player.effects.containsKey(class_1294.field_5909));

        clearMobs();
        AbilityCooldownManager.clearCooldowns(player);
        assertEquals("Time Stone: Time Freeze - No entities in range!", use("time_freeze", "time"));
    }

    @Test
    void timeAccelerationGrowsCropsAndSaplingsAndTicksFurnacesButSkipsMatureCrops() {
        give(TIME_STONE_ITEM);
        world.method_8501(new class_2338(3, 64, 0), class_2246.WHEAT.method_9828(5));
        world.method_8501(new class_2338(2, 64, 0), class_2246.WHEAT.method_9828(7));
        world.method_8501(new class_2338(0, 64, 9), class_2246.WHEAT.method_9564());
        // Wheat at age 5 is raised to 7, wheat already at 7 is skipped and wheat at 0,64,9 is out
        // of range; the three blocks counted are the young wheat, the block at -3,64,0 that
        // reaches age 1 and the block entity at 0,64,-3 whose cookTime becomes 20.
        assertEquals("Time Stone: Time Acceleration affected 3 blocks!", use("time_acceleration", "time"));
        assertEquals(7, world.method_8320(new class_2338(3, 64, 0)).age());
        assertEquals(0, world.method_8320(new class_2338(0, 64, 9)).age());
        assertEquals(1, world.method_8320(new class_2338(-3, 64, 0)).age());
        assertEquals(20, ((class_2609) world.method_8321(new class_2338(0, 64, -3))).cookTime);
    }

    @Test
    void temporalRewindHealsUpToTenRemovesBadEffectsAndFeeds() {
        give(TIME_STONE_ITEM);
        player.setHealth(5.0F);
        player.method_6092(new class_1293(class_1294.field_5899, 100, 0));
        player.method_6092(new class_1293(class_1294.field_16595, 100, 0));
        player.method_6092(new class_1293(class_1294.field_5904, 100, 0));
        player.method_7344().foodLevel = 10;
        assertEquals("Time Stone: Temporal Rewind - health and status restored!", use("temporal_rewind", "time"));
        // Health 5 plus the ten restored gives 15.
        assertEquals(15.0F, player.method_6032());
        // Two of the three effects set up are removed and field_5904 stays; field_5924 and
        // field_5898 are added.
        assertEquals(Set.of(class_1294.field_5904, class_1294.field_5924, class_1294.field_5898), player.effects.keySet());
        assertEffects(player, class_1294.field_5924, 100, 2, class_1294.field_5898, 300, 1);
        // Food rises from 10 to 14.
        assertEquals(14, player.method_7344().foodLevel);
    }

    @Test
    void soulStealDrainsAtMostFiveAndHealsThreeEach() {
        give(SOUL_STONE_ITEM);
        // Four zombies in a row add to the three world mobs, seven in all, yet only five are
        // drained.
        for (int i = 0; i < 4; i++) {
            zombieAt(-2.5 + i, -2.5);
        }
        player.setHealth(1.0F);
        // Five souls at 3 health each heal 15, taking the player from 1 to 16; the %.1f format
        // matches the ability's own so the decimal separator agrees.
        assertEquals("Soul Stone: Drained 5 souls, healed " + String.format("%.1f", 15.0F) + " health!", use("soul_steal", "soul"));
        assertEquals(16.0F, player.method_6032());
        // Each of the five drained mobs ends at 14 health.
        assertEquals(5, world.entities.stream().filter(e -> e != player && ((class_1309) e).method_6032() == 14.0F).count());

        clearMobs();
        AbilityCooldownManager.clearCooldowns(player);
        assertEquals("Soul Stone: No souls found to drain!", use("soul_steal", "soul"));
    }

    @Test
    void summonSoulsSpawnsFourVexesThatTargetTheHostileAfterThePlayer() {
        give(SOUL_STONE_ITEM);
        // With the zombie's target cleared and the skeleton aiming at the player, the skeleton is
        // the one hostile after the player.
        mob(class_1299.ZOMBIE).method_5980(null);
        class_1308 skeleton = mob(class_1299.SKELETON);
        skeleton.method_5980(player);
        assertEquals("Soul Stone: Summoned 4 protective soul wraiths!", use("summon_souls", "soul"));
        List<class_1297> vexes = world.entities.stream().filter(e -> e instanceof class_1634).toList();
        assertEquals(4, vexes.size());
        for (class_1297 entity : vexes) {
            class_1634 vex = (class_1634) entity;
            // Each vex lives 1200 ticks, targets the skeleton, saves the player's UUID under
            // ProtectedPlayerUUID and carries two effects for the same 1200 ticks.
            assertEquals(1200, vex.lifeTicks);
            assertSame(skeleton, vex.method_5968());
            assertEquals(player.method_5845(), vex.method_5647(new class_2487()).values.get("ProtectedPlayerUUID"));
            assertEffects(vex, class_1294.field_5912, 1200, 0, class_1294.field_5910, 1200, 1);
        }
        // Rounded x positions show the first vex appears two blocks along x from the player.
        assertEquals(Math.round(player.method_23317() + 2.0), Math.round(vexes.get(0).method_23317()));

        clearMobs();
        AbilityCooldownManager.clearCooldowns(player);
        use("summon_souls", "soul");
        // With no hostile around, no vex takes one summoned before it as its target.
        assertTrue(world.entities.stream().allMatch(e -> !(e instanceof class_1634 vex) || vex.method_5968() == null));
    }

    @Test
    void soulShieldGivesFourEffects() {
        give(SOUL_STONE_ITEM);
        assertEquals("Soul Stone: Soul Shield activated!", use("soul_shield", "soul"));
        // Four effects for 300 ticks, with amplifiers 4, 3, 2 and 0.
        assertEffects(player, class_1294.field_5907, 300, 4, class_1294.field_5898, 300, 3, class_1294.field_5924, 300, 2, class_1294.field_5918, 300, 0);
    }

    @Test
    void mindControlBoostsAnimalsAndConfusesOtherMobs() {
        give(MIND_STONE_ITEM);
        class_1308 zombie = mob(class_1299.ZOMBIE);
        // Three mobs are controlled: the cow gets only field_5904, while the zombie loses its
        // target and gets two effects for 600 ticks.
        assertEquals("Mind Stone: Controlled 3 entities!", use("mind_control", "mind"));
        assertEquals(Set.of(class_1294.field_5904), mob(class_1299.COW).effects.keySet());
        assertNull(zombie.method_5968());
        assertEffects(zombie, class_1294.field_5909, 600, 2, class_1294.field_5911, 600, 1);

        clearMobs();
        AbilityCooldownManager.clearCooldowns(player);
        assertEquals("Mind Stone: No entities found to control!", use("mind_control", "mind"));
    }

    @Test
    void telepathyMakesEveryLivingAroundGlow() {
        give(MIND_STONE_ITEM);
        assertEquals("Mind Stone: Telepathy activated! Detected 3 entities.", use("telepathy", "mind"));
        // The player gets two effects for 600 ticks, and each detected mob gets field_5912 for 600
        // ticks too.
        assertEffects(player, class_1294.field_5925, 600, 0, class_1294.field_5912, 600, 0);
        assertEffects(mob(class_1299.SKELETON), class_1294.field_5912, 600, 0);
    }

    @Test
    void mentalBlastHitsOnlyTheLivingInItsCone() {
        give(MIND_STONE_ITEM);
        // A zombie at z -3.5 stands behind the player, outside the cone, while the world zombie is
        // ahead.
        class_1588 behind = zombieAt(0.5, -3.5);
        class_1308 ahead = mob(class_1299.ZOMBIE);
        assertEquals("Mind Stone: Mental Blast affected 1 entities!", use("mental_blast", "mind"));
        // Only the zombie ahead is hurt, from 20 to 12, and gets two effects; the one behind keeps
        // 20 health and no effects.
        assertEquals(12.0F, ahead.method_6032());
        assertEffects(ahead, class_1294.field_5916, 200, 1, class_1294.field_5919, 100, 0);
        assertEquals(20.0F, behind.method_6032());
        assertTrue(behind.effects.isEmpty());

        clearMobs();
        AbilityCooldownManager.clearCooldowns(player);
        assertEquals("Mind Stone: Mental Blast - No targets affected!", use("mental_blast", "mind"));
    }

    @Test
    void teleportMovesOntoTheBlockAimedAtOnlyWhenTwoBlocksOfAirAreAbove() throws Exception {
        give(SPACE_STONE_ITEM);
        // Aimed at the wall, the target lacks two air blocks above it, so the player stays at z
        // 0.5.
        assertEquals("Cannot teleport to unsafe location!", use("teleport", "space"));
        assertEquals(0.5, player.method_23321());
        AbilityCooldownManager.clearCooldowns(player);
        act("look 0 -90");
        // Straight up no block is hit.
        assertEquals("No teleportation target found!", use("teleport", "space"));
        AbilityCooldownManager.clearCooldowns(player);
        // Pitch 60 aims at the floor nearby; the player lands at x 0.5, height 64, z 1.5.
        act("look 0 60");
        assertEquals("Space Stone: Teleported!", use("teleport", "space"));
        assertEquals(List.of(0.5, 64.0, 1.5), List.of(player.method_23317(), player.method_23318(), player.method_23321()));
    }

    @Test
    void portalCreationGivesThreeEffects() {
        give(SPACE_STONE_ITEM);
        assertEquals("Space Stone: Portal created - Enhanced mobility granted!", use("portal_creation", "space"));
        // Three effects of different lengths: 60, 100 and 200 ticks.
        assertEffects(player, class_1294.field_5902, 60, 1, class_1294.field_5906, 100, 0, class_1294.field_5904, 200, 2);
    }

    @Test
    void spatialDistortionPullsTheLivingFurtherThanTwoBlocks() {
        give(SPACE_STONE_ITEM);
        // A zombie about a block from the player is within two blocks and must be left alone.
        class_1588 close = zombieAt(1.5, 0.5);
        class_1308 zombie = mob(class_1299.ZOMBIE);
        // The three affected are the world's mobs; the close zombie is not counted.
        assertEquals("Space Stone: Spatial distortion affected 3 entities!", use("spatial_distortion", "space"));
        // The pull toward the player shows as z velocity below -1, with field_5909 for 60 ticks.
        assertTrue(zombie.velocity.field_1350 < -1.0 && zombie.field_6037);
        assertEffects(zombie, class_1294.field_5909, 60, 1);
        assertEquals(0.0, close.velocity.length());
        assertTrue(close.effects.isEmpty());

        clearMobs();
        AbilityCooldownManager.clearCooldowns(player);
        assertEquals("Space Stone: No entities in range to affect!", use("spatial_distortion", "space"));
    }

    @Test
    void realityWarpTurnsTheBreakableBlocksAroundTheTargetIntoOthers() {
        give(REALITY_STONE_ITEM);
        // Bedrock inside the warp area must survive unchanged.
        world.method_8501(new class_2338(1, 64, 4), class_2246.BEDROCK.method_9564());
        assertEquals("Reality Stone: Reality Warped!", use("reality_warp", "reality"));
        // The nine blocks a warped block may become.
        Set<class_2248> warped = Set.of(class_2246.field_10201, class_2246.field_10234, class_2246.field_10205, class_2246.field_10085,
                class_2246.field_22108, class_2246.field_10540, class_2246.field_10171, class_2246.field_10174, class_2246.field_10327);
        // Every block of the 3 by 3 face at z 5, x -1 to 1 and y 64 to 66, must be one of them.
        for (int x = -1; x <= 1; x++) {
            for (int y = 64; y <= 66; y++) {
                assertTrue(warped.contains(world.method_8320(new class_2338(x, y, 5)).method_26204()));
            }
        }
        // Bedrock stays, the air at 0,65,4 is not filled and the stone at y 63, one below the
        // area, is untouched.
        assertSame(class_2246.BEDROCK, world.method_8320(new class_2338(1, 64, 4)).method_26204());
        assertTrue(air(0, 65, 4));
        assertSame(class_2246.STONE, world.method_8320(new class_2338(0, 63, 5)).method_26204());
    }

    @Test
    void matterManipulationCreatesValuablesInTheInventoryOrAtTheFeet() {
        give(REALITY_STONE_ITEM);
        Map<String, class_1792> valuables = Map.of("Diamond", class_1802.field_8477, "Emerald", class_1802.field_8687, "Gold Ingot", class_1802.field_8695,
                "Iron Ingot", class_1802.field_8620, "Netherite Ingot", class_1802.field_22020, "Enchanted Golden Apple", class_1802.field_8367,
                "Totem Of Undying", class_1802.field_8288, "Ender Pearl", class_1802.field_8634, "Blaze Rod", class_1802.field_8894, "Nether Star", class_1802.field_8137);
        String message = use("matter_manipulation", "reality");
        // A message such as Created 3x Diamond! splits into an empty first part, the count 3 and
        // the name Diamond, and that count must be in the inventory.
        String[] words = message.split("Created |x |!");
        assertEquals(Integer.parseInt(words[1]), count(valuables.get(words[2])), message);

        // Fills every empty or valuable slot of the first 36 with a power stone, so no slot takes
        // the next creation and it must drop as an item entity.
        for (int i = 0; i < 36; i++) {
            if (player.method_31548().method_5438(i).method_7960() || valuables.containsValue(player.method_31548().method_5438(i).method_7909())) {
                player.method_31548().method_5447(i, new class_1799(POWER_STONE_ITEM));
            }
        }
        AbilityCooldownManager.clearCooldowns(player);
        words = use("matter_manipulation", "reality").split("Created |x |!");
        class_1799 dropped = world.entities.stream().filter(e -> e instanceof class_1542).map(e -> ((class_1542) e).stack).findFirst().get();
        // The dropped stack's count and display name must match the message.
        assertEquals(words[1] + " " + words[2], dropped.method_7947() + " " + dropped.method_7964().getString());
    }

    @Test
    void illusionCreationConfusesHostilesTurnsTheirTargetAndHidesThePlayer() {
        give(REALITY_STONE_ITEM);
        class_1308 zombie = mob(class_1299.ZOMBIE);
        // The two enemies are the zombie and the skeleton; the cow gets nothing.
        assertEquals("Reality Stone: Confused 2 enemies and became invisible!", use("illusion_creation", "reality"));
        // The zombie's target is turned to the skeleton.
        assertSame(mob(class_1299.SKELETON), zombie.method_5968());
        assertEffects(zombie, class_1294.field_5916, 200, 2, class_1294.field_5909, 200, 1, class_1294.field_5919, 100, 0);
        assertTrue(mob(class_1299.COW).effects.isEmpty());
        // The player gets one effect for 300 ticks.
        assertEffects(player, class_1294.field_5905, 300, 0);

        clearMobs();
        AbilityCooldownManager.clearCooldowns(player);
        assertEquals("Reality Stone: No enemies found, but you became invisible!", use("illusion_creation", "reality"));
    }

    @Test
    void everyAbilityRefusesWithoutItsStone() {
        // Six stones with three abilities each give eighteen uses, none with a stone carried.
        String[] stones = {"Power", "Time", "Soul", "Mind", "Space", "Reality"};
        String[][] abilities = {{"super_punch", "energy_blast", "power_surge"}, {"time_freeze", "time_acceleration", "temporal_rewind"},
                {"soul_steal", "summon_souls", "soul_shield"}, {"mind_control", "telepathy", "mental_blast"},
                {"teleport", "portal_creation", "spatial_distortion"}, {"reality_warp", "matter_manipulation", "illusion_creation"}};
        for (int s = 0; s < stones.length; s++) {
            for (String ability : abilities[s]) {
                assertEquals(stones[s] + " Stone not equipped in Gauntlet!", use(ability, stones[s].toLowerCase()), ability);
                // Each refusal uses field_1061 formatting.
                assertEquals(List.of(class_124.field_1061), player.actionBar.formatting);
            }
        }
        // Nothing happened: no effects, still four entities, the wall intact and one gauntlet.
        assertTrue(player.effects.isEmpty());
        assertEquals(4, world.entities.size());
        assertFalse(air(0, 65, 5));
        assertEquals(1, count(INFINITY_GAUNTLET_ITEM));
    }

    @Test
    void stoneChecksFindTheGauntletInTheChestSlotOrInventoryButPowerNeedsItInHand() {
        give(POWER_STONE_ITEM, TIME_STONE_ITEM, SOUL_STONE_ITEM, MIND_STONE_ITEM, SPACE_STONE_ITEM, REALITY_STONE_ITEM);
        // Takes the gauntlet out of slot 0, where it starts, and puts it in slot 38.
        class_1799 gauntlet = player.method_31548().method_5441(0);
        player.method_31548().method_5447(38, gauntlet);
        assertTrue(TimeStoneAbilities.hasTimeStone(player) && SoulStoneAbilities.hasSoulStone(player) && MindStoneAbilities.hasMindStone(player)
                && SpaceStoneAbilities.hasSpaceStone(player) && RealityStoneAbilities.hasRealityStone(player));
        // Power is not found there, while the other five stones are.
        assertFalse(PowerStoneAbilities.hasPowerStone(player));

        player.method_31548().method_5447(38, class_1799.field_8037);
        // Slot 20 still counts for the other stones.
        player.method_31548().method_5447(20, gauntlet);
        assertTrue(TimeStoneAbilities.hasTimeStone(player));
        assertFalse(PowerStoneAbilities.hasPowerStone(player));
        // Moving the gauntlet from slot 20 to slot 40 lets the power check pass.
        player.method_31548().method_5447(40, player.method_31548().method_5441(20));
        assertTrue(PowerStoneAbilities.hasPowerStone(player));
        // With slot 40 emptied the gauntlet is nowhere, so even the time check fails.
        player.method_31548().method_5447(40, class_1799.field_8037);
        assertFalse(TimeStoneAbilities.hasTimeStone(player));
    }
}
