/*
 * Implements three abilities tied to the Time Stone, and all three pass through the same inventory
 * gate in hasTimeStone. Each execute method takes a class_3222 and returns early with a message if
 * the gate fails. Otherwise it applies its effect to nearby living entities, nearby blocks or the
 * player, spawns particles and plays a sound only when the world is a class_3218, and reports the
 * outcome with method_7353. The methods share no fields, and each call reads positions and counts
 * fresh from the player's current world.
 */
package milalia;

import milalia.item.TimeStoneItem;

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
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2473;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2609;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Time Stone Abilities for Infinity Gauntlet mod
 */
public class TimeStoneAbilities {
    
    public static boolean hasTimeStone(class_1657 player) {
        boolean hasGauntlet = false;
        boolean hasTimeStone = false;
        
        // The gauntlet is matched by identity with InfinityGauntlet.INFINITY_GAUNTLET_ITEM, while
        // InfinityGauntletItem.hasGauntletInHand matches by instanceof.
        if (player.method_6118(class_1304.field_6174).method_7909() == InfinityGauntlet.INFINITY_GAUNTLET_ITEM) {
            hasGauntlet = true;
        }
        
        // Visits every index from 0 up to method_5439() without breaking early. Flags are only
        // ever set to true here, so a later stack cannot clear a match found earlier.
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (stack.method_7909() == InfinityGauntlet.INFINITY_GAUNTLET_ITEM) {
                hasGauntlet = true;
            }
            if (stack.method_7909() instanceof TimeStoneItem) {
                hasTimeStone = true;
            }
        }
        
        return hasGauntlet && hasTimeStone;
    }
    
    /**
     * Time Freeze - Slows/freezes nearby entities
     */
    public static void executeTimeFreeze(class_3222 player) {
        // If the gate fails, the player gets only this message: no effects, particles or sound.
        if (!hasTimeStone(player)) {
            player.method_7353(class_2561.method_43470("Time Stone not equipped in Gauntlet!")
                .method_27692(class_124.field_1061), true);
            return;
        }
        
        class_1937 world = player.method_37908();
        // The same value is passed as all three extent arguments of the box built around
        // method_19538() below.
        double range = 30.0;
        
        // Get all entities in range
        class_238 freezeArea = class_238.method_30048(player.method_19538(), range, range, range);
        List<class_1297> entities = world.method_8335(player, freezeArea);
        
        int frozenCount = 0;
        for (class_1297 entity : entities) {
            // Only class_1309 instances receive the two effects and raise frozenCount, so other
            // entities caught in the box change neither.
            if (entity instanceof class_1309 livingEntity && entity != player) {
                // Apply freeze effects
                livingEntity.method_6092(new class_1293(class_1294.field_5909, 200, 4)); // Slowness V
                // Both effects last 200 and differ only in type and amplifier (4 and 2).
                livingEntity.method_6092(new class_1293(class_1294.field_5901, 200, 2)); // Mining Fatigue III
                frozenCount++;
            }
        }
        
        // Add visual effects
        if (world instanceof class_3218 serverWorld) {
            // Create a spiral of particles around the player
            for (int i = 0; i < 50; i++) {
                // The angle runs over 4π across 50 steps, about two full turns. The radius grows
                // from 3.0 toward 5.0 and the height from +1 toward +2. At i = 25 the angle is 2π,
                // the radius is 4.0 and the point sits 1.5 above method_23318().
                double angle = (i / 50.0) * Math.PI * 4;
                double radius = 3.0 + (i / 50.0) * 2.0;
                double x = player.method_23317() + Math.cos(angle) * radius;
                double z = player.method_23321() + Math.sin(angle) * radius;
                
                // The trailing arguments 1, 0, 0, 0, 0 are identical for every point, so only x, y
                // and z vary along the spiral.
                serverWorld.method_65096(class_2398.field_11215, x, player.method_23318() + 1 + (i / 50.0), z, 1, 0, 0, 0, 0);
            }
            
            // Add time freeze sound effect
            serverWorld.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), 
                class_3417.field_14802, class_3419.field_15248, 1.0f, 0.5f);
        }
        
        // frozenCount counts living entities only. The particles and sound above run in either
        // branch, even when nothing was affected.
        if (frozenCount > 0) {
            player.method_7353(class_2561.method_43470("Time Stone: Time Freeze affected " + frozenCount + " entities!")
                .method_27692(class_124.field_1060), true);
        } else {
            player.method_7353(class_2561.method_43470("Time Stone: Time Freeze - No entities in range!")
                .method_27692(class_124.field_1080), true);
        }
    }
    
    /**
     * Time Acceleration - Speeds up crops and furnaces
     */
    public static void executeTimeAcceleration(class_3222 player) {
        // Same gate and early return as executeTimeFreeze.
        if (!hasTimeStone(player)) {
            player.method_7353(class_2561.method_43470("Time Stone not equipped in Gauntlet!")
                .method_27692(class_124.field_1061), true);
            return;
        }
        
        class_1937 world = player.method_37908();
        int acceleratedCount = 0;
        // Offsets run from -8 to 8 on each axis, which makes 17 × 17 × 17 = 4913 positions around
        // method_24515(). Each position is read with method_8320 and, for furnaces, method_8321.
        int radius = 8;
        
        // Accelerate growth in area
        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    class_2338 pos = player.method_24515().method_10069(x, y, z);
                    class_2680 state = world.method_8320(pos);
                    
                    // Accelerate crops
                    if (state.method_26204() instanceof class_2302 cropBlock) {
                        // Crops for which method_9825 is already true are skipped entirely and not
                        // counted.
                        if (!cropBlock.method_9825(state)) {
                            // Apply multiple growth ticks
                            for (int i = 0; i < 3; i++) {
                                // The state is re-read on each of the three steps because
                                // method_8501 replaced it. Each step raises method_9829 by one,
                                // and steps stop taking effect once method_9825 turns true. A crop
                                // one step short advances once; one three or more short advances
                                // three times.
                                state = world.method_8320(pos);
                                if (!cropBlock.method_9825(state)) {
                                    world.method_8501(pos, cropBlock.method_9828(cropBlock.method_9829(state) + 1));
                                }
                            }
                            // The counter rises once per crop block, not once per growth step.
                            acceleratedCount++;
                        }
                    }
                    
                    // Accelerate saplings
                    if (state.method_26204() instanceof class_2473 sapling) {
                        // Force sapling growth
                        sapling.method_9652((class_3218) world, world.field_9229, pos, state);
                        // A sapling counts once per call, whatever method_9652 did with the block.
                        acceleratedCount++;
                    }
                    
                    // Accelerate furnaces - simplified approach
                    class_2586 blockEntity = world.method_8321(pos);
                    // Furnaces are found through the block entity, independently of the block-type
                    // checks above, so this check also runs for positions already handled as crops
                    // or saplings.
                    if (blockEntity instanceof class_2609 furnace) {
                        // Force furnace to tick (simplified)
                        if (world instanceof class_3218 serverWorld) {
                            // Apply multiple ticks for acceleration effect
                            for (int i = 0; i < 20; i++) {
                                // class_2609.method_31651 is called 20 times back to back, and
                                // only inside a class_3218. Each furnace adds one to the count,
                                // not twenty.
                                class_2609.method_31651(serverWorld, pos, state, furnace);
                            }
                            acceleratedCount++;
                        }
                    }
                }
            }
        }
        
        // Add visual effects
        if (world instanceof class_3218 serverWorld) {
            // Create time acceleration particles
            serverWorld.method_65096(class_2398.field_11211, 
                player.method_23317(), player.method_23318() + 1, player.method_23321(),
                30, 4.0, 2.0, 4.0, 0.1);
            
            // Add time acceleration sound effect
            serverWorld.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), 
                class_3417.field_14725.comp_349(), class_3419.field_15248, 1.0f, 1.5f);
        }
        
        // One total covers crops, saplings and furnaces together, so the message cannot tell which
        // kinds were hit.
        if (acceleratedCount > 0) {
            player.method_7353(class_2561.method_43470("Time Stone: Time Acceleration affected " + acceleratedCount + " blocks!")
                .method_27692(class_124.field_1060), true);
        } else {
            player.method_7353(class_2561.method_43470("Time Stone: Time Acceleration - No valid blocks in range!")
                .method_27692(class_124.field_1080), true);
        }
    }
    
    /**
     * Temporal Rewind - Restores player health and removes negative effects
     */
    public static void executeTemporalRewind(class_3222 player) {
        // Same gate and early return as the other two abilities.
        if (!hasTimeStone(player)) {
            player.method_7353(class_2561.method_43470("Time Stone not equipped in Gauntlet!")
                .method_27692(class_124.field_1061), true);
            return;
        }
        
        // Restore health
        float currentHealth = player.method_6032();
        float maxHealth = player.method_6063();
        // Healing is capped both at 10 and at the missing health. With max 20, health 14 gives 6
        // and health 5 gives 10. At full health the result is 0, and the check below skips
        // method_6025.
        float healAmount = Math.min(maxHealth - currentHealth, 10.0f); // Heal up to 10 HP
        
        if (healAmount > 0) {
            player.method_6025(healAmount);
        }
        
        // Remove negative effects
        player.method_6016(class_1294.field_5899); // Poison
        player.method_6016(class_1294.field_5920); // Wither
        player.method_6016(class_1294.field_5909); // Slowness
        player.method_6016(class_1294.field_5911); // Weakness
        player.method_6016(class_1294.field_5901); // Mining Fatigue
        player.method_6016(class_1294.field_5919); // Blindness
        player.method_6016(class_1294.field_5916); // Nausea
        player.method_6016(class_1294.field_5903); // Hunger
        player.method_6016(class_1294.field_5902); // Levitation
        player.method_6016(class_1294.field_16595); // Bad Omen
        
        // Add positive effects
        player.method_6092(new class_1293(class_1294.field_5924, 100, 2)); // Regeneration III for 5 seconds
        player.method_6092(new class_1293(class_1294.field_5898, 300, 1)); // Absorption II for 15 seconds
        
        // Restore hunger (simplified)
        player.method_7344().method_7585(4, 0.3f); // Add 4 hunger points
        
        // Add visual effects
        class_1937 world = player.method_37908();
        // Particles and sound need a class_3218. The closing message below is sent either way.
        if (world instanceof class_3218 serverWorld) {
            // Create time effect particles
            serverWorld.method_65096(class_2398.field_23190, 
                player.method_23317(), player.method_23318() + 1, player.method_23321(),
                40, 1.0, 1.5, 1.0, 0.1);
            
            // Add time rewind sound effect
            serverWorld.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), 
                class_3417.field_14627, class_3419.field_15248, 1.0f, 0.8f);
        }
        
        // Unlike the other two abilities, this always reports a fixed message with no count and no
        // "nothing happened" case.
        player.method_7353(class_2561.method_43470("Time Stone: Temporal Rewind - health and status restored!")
            .method_27692(class_124.field_1060), true);
    }
}
