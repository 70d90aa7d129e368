/*
 * Power Stone abilities for a server player: a block-shattering punch, an energy blast that
 * damages living entities along the look direction, and a timed self buff. Each starts with
 * hasPowerStone, which pairs InfinityGauntletItem.hasGauntletInHand with a scan for any
 * PowerStoneItem in the inventory, and returns after a warning when that fails. The punch casts a
 * 10-unit ray and, on a block hit, hands the hit position to breakBlocksInRadius, which breaks a
 * cube of blocks around it. Particles and sounds are emitted only when the world is a class_3218.
 */
package milalia;

import milalia.item.InfinityGauntletItem;
import milalia.item.PowerStoneItem;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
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

public class PowerStoneAbilities {

    public static boolean hasPowerStone(class_1657 player) {
        boolean hasGauntlet = InfinityGauntletItem.hasGauntletInHand(player);
        boolean hasPowerStone = false;

        // The inventory scan stops at the first PowerStoneItem. The gauntlet result is computed
        // before the scan but only combined with it at the end.
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (stack.method_7909() instanceof PowerStoneItem) {
                hasPowerStone = true;
                break;
            }
        }

        return hasGauntlet && hasPowerStone;
    }

    public static void executeSuperPunch(class_3222 player) {
        if (!hasPowerStone(player)) {
            player.method_7353(class_2561.method_43470("Power Stone not equipped in Gauntlet!")
                    .method_27692(class_124.field_1061), true);
            return;
        }

        class_1937 world = player.method_37908();
        class_243 start = player.method_5836(1.0F);
        class_243 direction = player.method_5828(1.0F);
        // end lies 10 units along direction from start, and the ray below is clipped there, so
        // blocks farther away count as no target.
        class_243 end = start.method_1019(direction.method_1021(10.0));

        class_3965 blockHit = world.method_17742(new class_3959(
                start, end,
                class_3959.class_3960.field_17559,
                class_3959.class_242.field_1348,
                player
        ));

        // Only a hit of type field_1332 leads to the punch, and any other result gives the No
        // target found message.
        if (blockHit.method_17783() == class_239.class_240.field_1332) {
            class_2338 pos = blockHit.method_17777();
            class_2680 state = world.method_8320(pos);

            // If the hit state satisfies method_26215, the method does nothing and sends no
            // message at all.
            if (!state.method_26215()) {
                // Impact particles and sound
                if (world instanceof class_3218 serverWorld) {
                    serverWorld.method_65096(class_2398.field_11236,
                            pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                            1, 0.0, 0.0, 0.0, 0.0);

                    // The sound uses the integer block coordinates, while the particle above is
                    // centred with +0.5 on each axis.
                    serverWorld.method_60511(null, pos.method_10263(), pos.method_10264(), pos.method_10260(),
                            class_3417.field_15152, class_3419.field_15248,
                            1.0f, 1.0f);
                }

                // Break surrounding blocks
                breakBlocksInRadius(world, pos, 2, player);

                // Success is reported after breakBlocksInRadius returns, however many blocks it
                // actually broke.
                player.method_7353(class_2561.method_43470("Power Stone: Super Punch!")
                        .method_27692(class_124.field_1064), true);
            }
        } else {
            player.method_7353(class_2561.method_43470("No target found!")
                    .method_27692(class_124.field_1080), true);
        }
    }

    public static void executeEnergyBlast(class_3222 player) {
        if (!hasPowerStone(player)) {
            player.method_7353(class_2561.method_43470("Power Stone not equipped in Gauntlet!")
                    .method_27692(class_124.field_1061), true);
            return;
        }

        class_1937 world = player.method_37908();
        class_243 start = player.method_5836(1.0F);
        class_243 direction = player.method_5828(1.0F);
        // The blast reaches 15 units, farther than the punch's 10.
        class_243 end = start.method_1019(direction.method_1021(15.0));

        // The box is the start-to-end box grown by 2 on every side. Looking along +x from (0, 65,
        // 0), it runs from (-2, 63, -2) to (17, 67, 2). There is no angle test, so any living
        // entity in that box is hit, including one up to 2 units behind the start.
        class_238 searchBox = new class_238(start, end).method_1014(2.0);
        List<class_1297> entities = world.method_8335(player, searchBox);

        int hitCount = 0;
        for (class_1297 entity : entities) {
            if (entity instanceof class_1309 livingEntity && entity != player) {
                // Each target takes 15 damage, with the server world or null passed in the same
                // way as in the Mind Stone blast.
                class_1282 damageSource = player.method_48923().method_48831();
                livingEntity.method_64397(world instanceof class_3218 ? (class_3218) world : null,
                        damageSource, 15.0f);

                // Knockback
                class_243 knockback = entity.method_19538().method_1020(player.method_19538())
                        .method_1029().method_1021(2.0);
                // This is the same knockback shape as the mental blast, but scaled by 2.0 with 0.5
                // upward, so a target due east gets (2.0, 0.5, 0).
                entity.method_5762(knockback.field_1352, 0.5, knockback.field_1350);
                entity.field_6037 = true;

                hitCount++;
            }
        }

        // Energy blast particles from the eye position
        if (world instanceof class_3218 serverWorld) {
            // The three values after the count come from direction here, where the other particle
            // calls pass fixed numbers.
            serverWorld.method_65096(class_2398.field_29644,
                    start.field_1352, start.field_1351, start.field_1350,
                    20, direction.field_1352, direction.field_1351, direction.field_1350, 0.5);

            serverWorld.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_14865, class_3419.field_15248,
                    0.8f, 1.5f);
        }

        if (hitCount > 0) {
            player.method_7353(class_2561.method_43470("Power Stone: Energy Blast hit " +
                    hitCount + " entities!")
                    .method_27692(class_124.field_1064), true);
        } else {
            player.method_7353(class_2561.method_43470("Power Stone: Energy Blast - No targets hit!")
                    .method_27692(class_124.field_1080), true);
        }
    }

    public static void executePowerSurge(class_3222 player) {
        if (!hasPowerStone(player)) {
            player.method_7353(class_2561.method_43470("Power Stone not equipped in Gauntlet!")
                    .method_27692(class_124.field_1061), true);
            return;
        }

        // Super strength effects for 30 seconds
        player.method_6092(new class_1293(
                class_1294.field_5910, 600, 3));
        player.method_6092(new class_1293(
                class_1294.field_5904, 600, 2));
        player.method_6092(new class_1293(
                class_1294.field_5907, 600, 1));
        player.method_6092(new class_1293(
                class_1294.field_5924, 600, 1));

        class_1937 world = player.method_37908();

        // Visual effects
        if (world instanceof class_3218 serverWorld) {
            serverWorld.method_65096(class_2398.field_11207,
                    player.method_23317(), player.method_23318() + 1.0, player.method_23321(),
                    30, 0.5, 1.0, 0.5, 0.1);

            serverWorld.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_14792, class_3419.field_15248,
                    0.5f, 2.0f);
        }

        player.method_7353(class_2561.method_43470("Power Stone: Power Surge activated!")
                .method_27692(class_124.field_1064), true);
    }

    /**
     * Visits every offset from -radius to +radius on all three axes, which is (2r+1)^3 positions
     * centred on the hit block itself. For the radius 2 used by the punch, that is 125 positions.
     */
    private static void breakBlocksInRadius(class_1937 world, class_2338 center, int radius, class_1657 player) {
        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    class_2338 pos = center.method_10069(x, y, z);
                    class_2680 state = world.method_8320(pos);

                    // A position is left alone if its state satisfies method_26215 or its
                    // method_26214 value is negative. Every other position is broken through
                    // method_8651, with true and the player passed along.
                    if (!state.method_26215() && state.method_26214(world, pos) >= 0.0F) {
                        world.method_8651(pos, true, player);
                    }
                }
            }
        }
    }
}
