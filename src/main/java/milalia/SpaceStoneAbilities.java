/*
 * Three Space Stone actions run for a class_3222 player, each gated by hasSpaceStone in the same
 * way as the Soul Stone actions. executeTeleport casts a ray up to 64 blocks along the look vector
 * and moves the player beside the hit block if two positions pass a check. executePortalCreation
 * places no block: it grants three timed effects and plays effects 3 blocks ahead.
 * executeSpatialDistortion pushes living entities within a 16-block cube toward the player and
 * slows them. Particles and sounds only happen when the world is a class_3218.
 */
package milalia;

import milalia.item.SpaceStoneItem;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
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
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3959;
import net.minecraft.class_3965;

public class SpaceStoneAbilities {
    
    /**
     * Uses the same two-flag scan as the Soul Stone check, looking for SpaceStoneItem instead.
     */
    public static boolean hasSpaceStone(class_1657 player) {
        boolean hasGauntlet = false;
        boolean hasSpaceStone = false;
        
        // Check if player is wearing the Gauntlet
        if (player.method_6118(class_1304.field_6174).method_7909() == InfinityGauntlet.INFINITY_GAUNTLET_ITEM) {
            hasGauntlet = true;
        }
        
        // Check inventory for Gauntlet and Space Stone
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (stack.method_7909() == InfinityGauntlet.INFINITY_GAUNTLET_ITEM) {
                hasGauntlet = true;
            }
            if (stack.method_7909() instanceof SpaceStoneItem) {
                hasSpaceStone = true;
            }
        }
        
        return hasGauntlet && hasSpaceStone;
    }
    
    public static void executeTeleport(class_3222 player) {
        if (!hasSpaceStone(player)) {
            player.method_7353(class_2561.method_43470("Space Stone not equipped in Gauntlet!").method_27692(class_124.field_1061), true);
            return;
        }
        
        class_1937 world = player.method_37908();
        class_243 start = player.method_5836(1.0f);
        class_243 direction = player.method_5828(1.0f);
        // end = start + direction × 64, so the ray reaches at most 64 blocks from the start point.
        class_243 end = start.method_1019(direction.method_1021(64.0));
        
        class_3965 blockHit = world.method_17742(new class_3959(start, end, 
            class_3959.class_3960.field_17559, class_3959.class_242.field_1348, player));
        
        // Any hit type other than field_1332, including a miss, reports that no target was found
        // and moves nothing.
        if (blockHit.method_17783() == class_239.class_240.field_1332) {
            class_2338 targetPos = blockHit.method_17777().method_10084();
            
            // Check if target position is safe
            if (world.method_8320(targetPos).method_26215() && 
                world.method_8320(targetPos.method_10084()).method_26215()) {
                
                // Teleportation effects at start position
                if (world instanceof class_3218 serverWorld) {
                    // These effects run before the move because the player's coordinates change
                    // after method_6082. The end sound uses pitch 1.2 against 1.0 here.
                    serverWorld.method_65096(class_2398.field_11214,
                        player.method_23317(), player.method_23318() + 1, player.method_23321(),
                        50,
                        0.5, 1.0, 0.5,
                        0.1);
                    
                    serverWorld.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                        class_3417.field_14879, class_3419.field_15248, 1.0f, 1.0f);
                }
                
                // Teleport player
                player.method_6082(targetPos.method_10263() + 0.5, targetPos.method_10264(), targetPos.method_10260() + 0.5, true);
                
                // Teleportation effects at end position
                if (world instanceof class_3218 serverWorld) {
                    serverWorld.method_65096(class_2398.field_11214,
                        player.method_23317(), player.method_23318() + 1, player.method_23321(),
                        50,
                        0.5, 1.0, 0.5,
                        0.1);
                    
                    serverWorld.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                        class_3417.field_14879, class_3419.field_15248, 1.0f, 1.2f);
                }
                
                player.method_7353(class_2561.method_43470("Space Stone: Teleported!").method_27692(class_124.field_1078), true);
            } else {
                player.method_7353(class_2561.method_43470("Cannot teleport to unsafe location!").method_27692(class_124.field_1054), true);
            }
        } else {
            player.method_7353(class_2561.method_43470("No teleportation target found!").method_27692(class_124.field_1080), true);
        }
    }
    
    public static void executePortalCreation(class_3222 player) {
        if (!hasSpaceStone(player)) {
            player.method_7353(class_2561.method_43470("Space Stone not equipped in Gauntlet!").method_27692(class_124.field_1061), true);
            return;
        }
        
        class_1937 world = player.method_37908();
        class_243 playerPos = player.method_19538();
        class_243 direction = player.method_5828(1.0f);
        // portalPos is the position plus the look vector × 3, computed from method_19538 rather
        // than the ray start used by executeTeleport.
        class_243 portalPos = playerPos.method_1019(direction.method_1021(3.0));
        
        // Create temporary enhanced mobility effects instead of physical portal
        player.method_6092(new class_1293(class_1294.field_5902, 60, 1)); // 3 seconds
        player.method_6092(new class_1293(class_1294.field_5906, 100, 0)); // 5 seconds
        player.method_6092(new class_1293(class_1294.field_5904, 200, 2)); // 10 seconds
        
        if (world instanceof class_3218 serverWorld) {
            // Portal creation visual effects at temporary position
            serverWorld.method_65096(class_2398.field_11214,
                portalPos.field_1352, portalPos.field_1351 + 1, portalPos.field_1350,
                100,
                1.0, 2.0, 1.0,
                0.5);
            
            serverWorld.method_65096(class_2398.field_11207,
                portalPos.field_1352, portalPos.field_1351 + 1, portalPos.field_1350,
                30,
                0.8, 1.5, 0.8,
                0.2);
            
            // Portal creation sound
            serverWorld.method_43128(null, portalPos.field_1352, portalPos.field_1351, portalPos.field_1350,
                class_3417.field_14981, class_3419.field_15248, 1.0f, 1.5f);
        }
        
        player.method_7353(class_2561.method_43470("Space Stone: Portal created - Enhanced mobility granted!").method_27692(class_124.field_1078), true);
    }
    
    /**
     * Affects class_1309 entities in a ±16 cube around the player, but only those more than 2.0
     * blocks away.
     */
    public static void executeSpatialDistortion(class_3222 player) {
        if (!hasSpaceStone(player)) {
            player.method_7353(class_2561.method_43470("Space Stone not equipped in Gauntlet!").method_27692(class_124.field_1061), true);
            return;
        }
        
        class_1937 world = player.method_37908();
        class_243 playerPos = player.method_19538();
        
        // Create spatial distortion field around player
        class_238 distortionBox = new class_238(playerPos.method_1023(16.0, 16.0, 16.0), playerPos.method_1031(16.0, 16.0, 16.0));
        List<class_1297> entities = world.method_8335(player, distortionBox);
        
        int affectedCount = 0;
        for (class_1297 entity : entities) {
            if (entity instanceof class_1309 livingEntity && entity != player) {
                class_243 entityPos = entity.method_19538();
                double distance = playerPos.method_1022(entityPos);
                
                // Entities within 2.0 blocks are skipped entirely and not counted.
                if (distance > 2.0) { // Don't affect things too close
                    // Calculate distortion direction
                    class_243 pullDirection = playerPos.method_1020(entityPos).method_1029();
                    // Strength is 8 / distance capped at 2.0: distance 4 gives 2.0, 8 gives 1.0
                    // and 16 gives 0.5. Corners of the cube, about 27.7 away, get roughly 0.29.
                    double pullStrength = Math.min(2.0, 8.0 / distance);
                    
                    // Apply force toward player
                    class_243 pullVelocity = pullDirection.method_1021(pullStrength);
                    // The 0.3 is added after scaling, so it is not limited by the 2.0 cap.
                    pullVelocity = pullVelocity.method_1031(0, 0.3, 0); // Add upward component
                    
                    entity.method_5762(pullVelocity.field_1352, pullVelocity.field_1351, pullVelocity.field_1350);
                    // field_6037 is set right after each velocity change.
                    entity.field_6037 = true;
                    
                    // Apply disorientation effect to living entities
                    if (livingEntity instanceof class_1309) {
                        // 60 ticks at amplifier 1.
                        livingEntity.method_6092(new class_1293(class_1294.field_5909, 60, 1));
                    }
                    
                    affectedCount++;
                }
            }
        }
        
        // Create visual distortion effects
        if (world instanceof class_3218 serverWorld) {
            // Spiral distortion particles
            for (int i = 0; i < 60; i++) {
                // Steps of 2π/20 (18 degrees) over 60 points give three full turns. The radius
                // grows by 0.1 per point from 2.0 to 7.9; for example, point 5 sits at angle π/2
                // with radius 2.5.
                double angle = i * Math.PI * 2.0 / 20.0;
                double radius = 2.0 + i * 0.1;
                double x = playerPos.field_1352 + Math.cos(angle) * radius;
                double z = playerPos.field_1350 + Math.sin(angle) * radius;
                
                serverWorld.method_65096(class_2398.field_11215,
                    x, playerPos.field_1351 + 1, z,
                    1,
                    0, 0, 0,
                    0.1);
            }
            
            // Central distortion burst
            serverWorld.method_65096(class_2398.field_11249,
                playerPos.field_1352, playerPos.field_1351 + 1, playerPos.field_1350,
                30,
                1.0, 1.0, 1.0,
                0.5);
            
            // Distortion sound
            serverWorld.method_43128(null, playerPos.field_1352, playerPos.field_1351, playerPos.field_1350,
                class_3417.field_14858, class_3419.field_15248, 1.0f, 0.8f);
        }
        
        // Counts only the entities that were actually pushed, so a cube holding only near entities
        // reports none.
        if (affectedCount > 0) {
            player.method_7353(class_2561.method_43470("Space Stone: Spatial distortion affected " + affectedCount + " entities!").method_27692(class_124.field_1078), true);
        } else {
            player.method_7353(class_2561.method_43470("Space Stone: No entities in range to affect!").method_27692(class_124.field_1080), true);
        }
    }
}
