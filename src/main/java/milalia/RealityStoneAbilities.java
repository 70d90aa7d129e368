/*
 * Reality Stone abilities for a server player. They turn blocks at the aimed spot into random
 * ones, add a random item to the inventory, and turn nearby class_1588 mobs against each other
 * while making the player invisible. hasRealityStone repeats the Mind Stone check: a gauntlet in
 * the class_1304.field_6174 slot or anywhere in the inventory, plus a RealityStoneItem anywhere in
 * the inventory. Each ability returns after a warning when that check fails. Randomness comes from
 * a fresh java.util.Random per call, so no state is shared between calls.
 */
package milalia;

import milalia.item.RealityStoneItem;

import java.util.List;
import java.util.Random;

import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3959;
import net.minecraft.class_3965;

public class RealityStoneAbilities {

    // Check if player has Reality Stone equipped in gauntlet
    public static boolean hasRealityStone(class_1657 player) {
        // This is the same two-flag scan as MindStoneAbilities.hasMindStone with the stone type
        // swapped. The loop does not break early because it tracks both items at once.
        boolean hasGauntlet = false;
        boolean hasRealityStone = false;

        // Check if wearing any gauntlet
        if (player.method_6118(class_1304.field_6174).method_7909() ==
                InfinityGauntlet.INFINITY_GAUNTLET_ITEM) {
            hasGauntlet = true;
        }

        // Check if carrying any gauntlet and Reality Stone
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (stack.method_7909() == InfinityGauntlet.INFINITY_GAUNTLET_ITEM) {
                hasGauntlet = true;
            }
            if (stack.method_7909() instanceof RealityStoneItem) {
                hasRealityStone = true;
            }
        }

        return hasGauntlet && hasRealityStone;
    }

    public static void executeRealityWarp(class_3222 player) {
        if (!hasRealityStone(player)) {
            player.method_7353(class_2561.method_43470("Reality Stone not equipped in Gauntlet!")
                    .method_27692(class_124.field_1061), true);
            return;
        }

        class_1937 world = player.method_37908();
        class_243 start = player.method_5836(1.0F);
        class_243 direction = player.method_5828(1.0F);
        // This is an 8-unit ray, shorter than the 10 used by the Power Stone punch.
        class_243 end = start.method_1019(direction.method_1021(8.0));

        class_3965 blockHit = world.method_17742(new class_3959(
                start, end,
                class_3959.class_3960.field_17559,
                class_3959.class_242.field_1348,
                player
        ));

        // A non-block hit sends No target found, while a block hit whose state satisfies
        // method_26215 falls through without any message.
        if (blockHit.method_17783() == class_239.class_240.field_1332) {
            class_2338 pos = blockHit.method_17777();
            class_2680 currentState = world.method_8320(pos);

            // Blocks are changed before the particles and sound. The success message is sent even
            // when every position in the cube was skipped.
            if (!currentState.method_26215()) {
                // Transform blocks in area
                transformBlocksInRadius(world, pos, 1, player);

                // Reality warp particles
                if (world instanceof class_3218 serverWorld) {
                    serverWorld.method_65096(class_2398.field_11214,
                            pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                            20, 0.5, 0.5, 0.5, 0.1);

                    serverWorld.method_43128(null, pos.method_10263(), pos.method_10264(), pos.method_10260(),
                            class_3417.field_14802, class_3419.field_15248,
                            1.0f, 1.5f);
                }

                player.method_7353(class_2561.method_43470("Reality Stone: Reality Warped!")
                        .method_27692(class_124.field_1061), true);
            }
        } else {
            player.method_7353(class_2561.method_43470("No target found!")
                    .method_27692(class_124.field_1080), true);
        }
    }

    public static void executeMatterManipulation(class_3222 player) {
        if (!hasRealityStone(player)) {
            player.method_7353(class_2561.method_43470("Reality Stone not equipped in Gauntlet!")
                    .method_27692(class_124.field_1061), true);
            return;
        }

        // Each of the ten items has an equal chance of being chosen. count is nextInt(3) + 1, so
        // it is 1, 2 or 3.
        Random random = new Random();
        class_1792[] valuableItems = {
                class_1802.field_8477, class_1802.field_8687, class_1802.field_8695, class_1802.field_8620,
                class_1802.field_22020, class_1802.field_8367, class_1802.field_8288,
                class_1802.field_8634, class_1802.field_8894, class_1802.field_8137
        };

        class_1792 selectedItem = valuableItems[random.nextInt(valuableItems.length)];
        int count = random.nextInt(3) + 1;

        class_1799 createdStack = new class_1799(selectedItem, count);
        // Read before the insert, which takes the items out of the stack.
        String itemName = createdStack.method_7964().getString();

        // When method_7394 returns false, the same stack object is handed on to method_7328 with
        // false.
        if (!player.method_31548().method_7394(createdStack)) {
            player.method_7328(createdStack, false);
        }

        class_1937 world = player.method_37908();
        if (world instanceof class_3218 serverWorld) {
            serverWorld.method_65096(class_2398.field_11215,
                    player.method_23317(), player.method_23318() + 1.0, player.method_23321(),
                    15, 0.3, 0.5, 0.3, 0.1);

            serverWorld.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_14627, class_3419.field_15248,
                    1.0f, 0.8f);
        }

        // The message uses count and itemName, both captured before the insert. It therefore
        // reports the amount created, not how much ended up in the inventory.
        player.method_7353(class_2561.method_43470("Reality Stone: Created " + count + "x " +
                        itemName + "!")
                .method_27692(class_124.field_1061), true);
    }

    public static void executeIllusionCreation(class_3222 player) {
        if (!hasRealityStone(player)) {
            player.method_7353(class_2561.method_43470("Reality Stone not equipped in Gauntlet!")
                    .method_27692(class_124.field_1061), true);
            return;
        }

        class_1937 world = player.method_37908();

        // Find nearby hostile entities and confuse them
        class_238 searchBox = class_238.method_30048(player.method_19538(), 32.0, 16.0, 32.0);
        // The search box is built with method_30048 around the player's position from 32, 16 and
        // 32. Each class_1588 inside gets three effects: field_5916 at amplifier 2 and field_5909
        // at 1 for 200 ticks, then field_5919 at 0 for 100.
        List<class_1297> entities = world.method_8335(player, searchBox);

        int affectedCount = 0;
        for (class_1297 entity : entities) {
            if (entity instanceof class_1588 hostileEntity) {
                // Apply confusion effects
                hostileEntity.method_6092(new class_1293(
                        class_1294.field_5916, 200, 2));
                hostileEntity.method_6092(new class_1293(
                        class_1294.field_5909, 200, 1));
                hostileEntity.method_6092(new class_1293(
                        class_1294.field_5919, 100, 0));

                // Redirect mobs targeting the player to another nearby hostile
                if (hostileEntity.method_5968() == player) {
                    // For a mob aimed at the player, a second box is built around the mob from 16,
                    // 8 and 16, and the mob itself is skipped by the check below.
                    List<class_1297> nearbyEntities = world.method_8335(hostileEntity,
                            class_238.method_30048(hostileEntity.method_19538(), 16.0, 8.0, 16.0));

                    for (class_1297 nearby : nearbyEntities) {
                        // The first other class_1588 in list order becomes the new target, and the
                        // search stops there. If there is none, the mob keeps targeting the
                        // player. Mobs aimed at anyone else keep their current target.
                        if (nearby instanceof class_1588 && nearby != hostileEntity) {
                            hostileEntity.method_5980((class_1309) nearby);
                            break;
                        }
                    }
                }

                // Particles
                if (world instanceof class_3218 serverWorld) {
                    serverWorld.method_65096(class_2398.field_11249,
                            entity.method_23317(), entity.method_23318() + 1.0, entity.method_23321(),
                            10, 0.3, 0.5, 0.3, 0.1);
                }

                // Every class_1588 is counted, whether or not it was redirected.
                affectedCount++;
            }
        }

        // Make the player invisible
        player.method_6092(new class_1293(
                class_1294.field_5905, 300, 0));

        // The field_5905 effect above lasts 300 ticks (15 seconds) and is given even when no mob
        // was found, which is why the second message still mentions it.
        if (world instanceof class_3218 serverWorld) {
            serverWorld.method_65096(class_2398.field_23190,
                    player.method_23317(), player.method_23318() + 1.0, player.method_23321(),
                    25, 1.0, 1.0, 1.0, 0.1);

            serverWorld.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_14879, class_3419.field_15248,
                    1.0f, 0.7f);
        }

        if (affectedCount > 0) {
            player.method_7353(class_2561.method_43470("Reality Stone: Confused " + affectedCount +
                            " enemies and became invisible!")
                    .method_27692(class_124.field_1061), true);
        } else {
            player.method_7353(class_2561.method_43470("Reality Stone: No enemies found, but you became invisible!")
                    .method_27692(class_124.field_1061), true);
        }
    }

    /**
     * Unlike breakBlocksInRadius in the Power Stone code, this replaces blocks instead of breaking
     * them. Radius 1 gives a 3 by 3 by 3 cube of 27 positions. Each qualifying position is
     * independently set to the default state of a random entry from nine blocks, so neighbouring
     * blocks can differ.
     */
    private static void transformBlocksInRadius(class_1937 world, class_2338 center, int radius, class_1657 player) {
        Random random = new Random();
        class_2248[] transformBlocks = {
                class_2246.field_10201, class_2246.field_10234, class_2246.field_10205,
                class_2246.field_10085, class_2246.field_22108, class_2246.field_10540,
                class_2246.field_10171, class_2246.field_10174, class_2246.field_10327
        };

        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    class_2338 pos = center.method_10069(x, y, z);
                    class_2680 currentState = world.method_8320(pos);

                    // This is the same filter as the Power Stone cube: states satisfying
                    // method_26215, or with a negative method_26214 value, stay as they are.
                    if (!currentState.method_26215() && currentState.method_26214(world, pos) >= 0.0F) {
                        class_2248 newBlock = transformBlocks[random.nextInt(transformBlocks.length)];
                        world.method_8501(pos, newBlock.method_9564());

                        // Reality effects for each block
                        if (world instanceof class_3218 serverWorld) {
                            // Three particles are spawned per changed block, so a cube of 27
                            // changes emits 81, in addition to the 20 spawned by
                            // executeRealityWarp.
                            serverWorld.method_65096(class_2398.field_23190,
                                    pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                                    3, 0.2, 0.2, 0.2, 0.05);
                        }
                    }
                }
            }
        }
    }
}
