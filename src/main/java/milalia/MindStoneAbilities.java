/*
 * Three Mind Stone abilities that act on the calling server player, each gated by hasMindStone,
 * which needs a gauntlet item either in the class_1304.field_6174 slot or anywhere in the
 * inventory, plus any MindStoneItem in the inventory. Each execute method checks that gate first
 * and returns after a warning message when it fails. Otherwise it queries entities in an
 * axis-aligned box around the player and applies timed effects (600 ticks is 30 seconds at the
 * standard 20 ticks per second). Particles and a sound are emitted only when the world is a
 * class_3218, and each method ends by reporting to the player. No state is kept between calls:
 * every value is recomputed from the player each time.
 */
package milalia;

import milalia.item.MindStoneItem;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1429;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class MindStoneAbilities {

    // Check if player has Mind Stone equipped in gauntlet
    public static boolean hasMindStone(class_1657 player) {
        // Both flags must end true, and the two halves are found independently, so the stone can
        // sit in any slot regardless of where the gauntlet is.
        boolean hasGauntlet = false;
        boolean hasMindStone = false;

        // Check if wearing any gauntlet
        if (player.method_6118(class_1304.field_6174).method_7909() ==
                InfinityGauntlet.INFINITY_GAUNTLET_ITEM) {
            hasGauntlet = true;
        }

        // Check if carrying any gauntlet and Mind Stone
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            // The loop visits every index below method_5439 without breaking early, because one
            // pass has to look for both the gauntlet and the stone.
            class_1799 stack = player.method_31548().method_5438(i);
            if (stack.method_7909() == InfinityGauntlet.INFINITY_GAUNTLET_ITEM) {
                hasGauntlet = true;
            }
            if (stack.method_7909() instanceof MindStoneItem) {
                hasMindStone = true;
            }
        }

        return hasGauntlet && hasMindStone;
    }

    public static void executeMindControl(class_3222 player) {
        // Every ability opens with this gate, and a failed check sends the warning and returns
        // before any world or entity is changed.
        if (!hasMindStone(player)) {
            player.method_7353(class_2561.method_43470("Mind Stone not equipped in Gauntlet!")
                    .method_27692(class_124.field_1061), true);
            return;
        }

        class_1937 world = player.method_37908();

        // Find nearby entities and control them
        class_238 controlBox = new class_238(player.method_19538().method_1023(8.0, 4.0, 8.0),
                player.method_19538().method_1031(8.0, 4.0, 8.0));
        // The box built above runs from the player position minus (8, 4, 8) to plus (8, 4, 8), a
        // 16 by 8 by 16 region. For a player at (100, 64, 100) it spans (92, 60, 92) to (108, 68,
        // 108).
        List<class_1297> entities = world.method_8335(player, controlBox);

        int controlledCount = 0;
        for (class_1297 entity : entities) {
            // Only class_1308 instances qualify, and the class_1657 exclusion keeps players out
            // even if they match. Every other entity in the box is ignored and not counted.
            if (entity instanceof class_1308 mobEntity && !(entity instanceof class_1657)) {
                // Control mobs temporarily
                if (mobEntity instanceof class_1429) {
                    // Boost animals
                    mobEntity.method_6092(new class_1293(
                            class_1294.field_5904, 600, 1));
                } else {
                    // Make hostile mobs confused
                    mobEntity.method_5980(null);
                    // This branch handles any mob that is not a class_1429. method_5980 is first
                    // given null, the same call executeIllusionCreation uses to assign a new
                    // target, so here the current target is cleared. After that, two 600-tick
                    // effects with amplifiers 2 and 1 are added.
                    mobEntity.method_6092(new class_1293(
                            class_1294.field_5909, 600, 2));
                    mobEntity.method_6092(new class_1293(
                            class_1294.field_5911, 600, 1));
                }

                // Particle effects
                if (world instanceof class_3218 serverWorld) {
                    // Particles sit at mid-height, y plus half of method_17682, so a mob 1.8 tall
                    // gets them 0.9 above its base.
                    serverWorld.method_65096(class_2398.field_11215,
                            entity.method_23317(), entity.method_23318() + entity.method_17682() / 2.0F,
                            entity.method_23321(), 10, 0.5, 0.5, 0.5, 0.1);
                }

                // The count rises for every qualifying mob, even when the world is not a
                // class_3218 and no particles were sent.
                controlledCount++;
            }
        }

        // Mind Stone effects
        if (world instanceof class_3218 serverWorld) {
            // These player-centred particles and the sound play once after the loop, whether or
            // not any mob was found.
            serverWorld.method_65096(class_2398.field_11214,
                    player.method_23317(), player.method_23318() + 1.0, player.method_23321(),
                    20, 1.0, 1.0, 1.0, 0.1);

            serverWorld.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_14879, class_3419.field_15248,
                    0.8f, 0.5f);
        }

        // A count above zero gives a message with the number; zero switches to a separate text
        // instead of reporting 0.
        if (controlledCount > 0) {
            player.method_7353(class_2561.method_43470("Mind Stone: Controlled " + controlledCount + " entities!")
                    .method_27692(class_124.field_1054), true);
        } else {
            player.method_7353(class_2561.method_43470("Mind Stone: No entities found to control!")
                    .method_27692(class_124.field_1080), true);
        }
    }

    public static void executeTelepathy(class_3222 player) {
        if (!hasMindStone(player)) {
            player.method_7353(class_2561.method_43470("Mind Stone not equipped in Gauntlet!")
                    .method_27692(class_124.field_1061), true);
            return;
        }

        // Enhanced perception for 30 seconds
        player.method_6092(new class_1293(
                class_1294.field_5925, 600, 0));
        // The player receives field_5925 and field_5912, both for 600 ticks at amplifier 0.
        // field_5912 is the same effect the loop below puts on each detected entity.
        player.method_6092(new class_1293(
                class_1294.field_5912, 600, 0));

        class_1937 world = player.method_37908();

        // Highlight nearby entities
        class_238 detectionBox = new class_238(player.method_19538().method_1023(20.0, 10.0, 20.0),
                player.method_19538().method_1031(20.0, 10.0, 20.0));
        // The detection box reaches (20, 10, 20) either side of the player, giving 40 by 20 by 40.
        // That is much larger than the 16 by 8 by 16 box used for mind control.
        List<class_1297> entities = world.method_8335(player, detectionBox);

        int detectedCount = 0;
        for (class_1297 entity : entities) {
            // Any class_1309 counts, hostile or not, and non-living entities in the box are
            // skipped.
            if (entity instanceof class_1309 livingEntity) {
                livingEntity.method_6092(new class_1293(
                        class_1294.field_5912, 600, 0));
                detectedCount++;
            }
        }

        // Telepathy effects
        if (world instanceof class_3218 serverWorld) {
            serverWorld.method_65096(class_2398.field_11207,
                    player.method_23317(), player.method_23318() + 2.0, player.method_23321(),
                    15, 0.8, 0.5, 0.8, 0.05);

            serverWorld.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_14703, class_3419.field_15248,
                    0.6f, 1.5f);
        }

        // This message is always sent with the number, even when it is zero, unlike the other two
        // abilities, which switch to a different text.
        player.method_7353(class_2561.method_43470("Mind Stone: Telepathy activated! Detected " +
                detectedCount + " entities.")
                .method_27692(class_124.field_1054), true);
    }

    public static void executeMentalBlast(class_3222 player) {
        if (!hasMindStone(player)) {
            player.method_7353(class_2561.method_43470("Mind Stone not equipped in Gauntlet!")
                    .method_27692(class_124.field_1061), true);
            return;
        }

        class_1937 world = player.method_37908();
        // start is used only for the particle trail after the loop. The hit test measures from
        // method_19538, the player's position, instead.
        class_243 start = player.method_5836(1.0F);
        class_243 direction = player.method_5828(1.0F);

        // Mental blast in a cone
        class_238 blastBox = new class_238(player.method_19538().method_1023(6.0, 3.0, 6.0),
                player.method_19538().method_1031(6.0, 3.0, 6.0));
        // Candidates come from a 12 by 6 by 12 box around the player. The direction test below
        // then narrows them to a forward wedge, so the cone is the box clipped by angle.
        List<class_1297> entities = world.method_8335(player, blastBox);

        int affectedCount = 0;
        for (class_1297 entity : entities) {
            if (entity instanceof class_1309 livingEntity && entity != player) {
                // toEntity is the normalised offset from player to target, and its dot product
                // with the look vector is compared with 0.3. With both at unit length this keeps
                // targets within about 72.5 degrees of the aim. A mob straight ahead (dot 1) is
                // hit, and one directly to the side (dot 0) is not.
                class_243 toEntity = entity.method_19538().method_1020(player.method_19538()).method_1029();
                double dotProduct = direction.method_1026(toEntity);

                // Targets that pass receive four timed effects, then 8 damage, then knockback,
                // then particles, in that order. Three of the effects last 200 ticks (10 seconds)
                // and field_5919 lasts 100.
                if (dotProduct > 0.3) {
                    // Apply mental effects
                    livingEntity.method_6092(new class_1293(
                            class_1294.field_5916, 200, 1));
                    livingEntity.method_6092(new class_1293(
                            class_1294.field_5909, 200, 2));
                    livingEntity.method_6092(new class_1293(
                            class_1294.field_5911, 200, 1));
                    livingEntity.method_6092(new class_1293(
                            class_1294.field_5919, 100, 0));

                    // Direct damage
                    class_1282 damageSource = player.method_48923().method_48831();
                    // The damage call gets the server world, or null when the world is not a
                    // class_3218.
                    livingEntity.method_64397(world instanceof class_3218 ? (class_3218) world : null,
                            damageSource, 8.0f);

                    // Knockback
                    class_243 knockback = entity.method_19538().method_1020(player.method_19538())
                            .method_1029().method_1021(1.5);
                    // Knockback is the normalised offset times 1.5, with its y component replaced
                    // by a fixed 0.3 upward. A target due east at the same height therefore gets
                    // (1.5, 0.3, 0).
                    entity.method_5762(knockback.field_1352, 0.3, knockback.field_1350);
                    entity.field_6037 = true;

                    // Particles
                    if (world instanceof class_3218 serverWorld) {
                        serverWorld.method_65096(class_2398.field_11249,
                                entity.method_23317(), entity.method_23318() + entity.method_17682() / 2.0F,
                                entity.method_23321(), 8, 0.3, 0.3, 0.3, 0.1);
                    }

                    affectedCount++;
                }
            }
        }

        if (world instanceof class_3218 serverWorld) {
            // Mental blast particles
            for (int i = 0; i < 30; i++) {
                // The trail places one particle at i times 0.5 along the look vector from start,
                // for i from 0 to 29. It therefore ends 14.5 units out, well beyond the 6-unit
                // half-width of the box that decides hits.
                class_243 particlePos = start.method_1019(direction.method_1021(i * 0.5));
                serverWorld.method_65096(class_2398.field_11216,
                        particlePos.field_1352, particlePos.field_1351, particlePos.field_1350,
                        1, 0.2, 0.2, 0.2, 0.02);
            }

            serverWorld.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_14671, class_3419.field_15248,
                    0.7f, 1.8f);
        }

        if (affectedCount > 0) {
            player.method_7353(class_2561.method_43470("Mind Stone: Mental Blast affected " +
                    affectedCount + " entities!")
                    .method_27692(class_124.field_1054), true);
        } else {
            player.method_7353(class_2561.method_43470("Mind Stone: Mental Blast - No targets affected!")
                    .method_27692(class_124.field_1080), true);
        }
    }
}
