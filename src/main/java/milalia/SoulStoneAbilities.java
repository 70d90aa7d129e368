/*
 * Three Soul Stone actions run for a class_3222 player, and each one first calls hasSoulStone and
 * returns after a failure message if it gives false. executeSoulSteal damages up to five nearby
 * class_1309 entities and heals the player. executeSummonSouls spawns four class_1634 entities
 * around the player and points each at a nearby class_1588. executeSoulShield applies four timed
 * effects to the player. Particles and sounds are only produced when the player's world is a
 * class_3218, and the methods share no state.
 */
package milalia;

import milalia.item.SoulStoneItem;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1634;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class SoulStoneAbilities {
    
    /**
     * Returns true only when both flags end up set: a gauntlet in the slot checked first or
     * anywhere in the inventory, and any SoulStoneItem in the inventory. The two are found
     * independently, so the stone's slot is not tied to the gauntlet's. An empty inventory gives
     * false unless that first slot holds the gauntlet, and even then the stone is still missing.
     */
    public static boolean hasSoulStone(class_1657 player) {
        boolean hasGauntlet = false;
        boolean hasSoulStone = false;
        
        // Check if player is wearing the Gauntlet
        if (player.method_6118(class_1304.field_6174).method_7909() == InfinityGauntlet.INFINITY_GAUNTLET_ITEM) {
            hasGauntlet = true;
        }
        
        // Check inventory for Gauntlet and Soul Stone
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (stack.method_7909() == InfinityGauntlet.INFINITY_GAUNTLET_ITEM) {
                hasGauntlet = true;
            }
            if (stack.method_7909() instanceof SoulStoneItem) {
                hasSoulStone = true;
            }
        }
        
        return hasGauntlet && hasSoulStone;
    }
    
    /**
     * Gathers class_1309 entities in a box around the player and drains each one in turn. It then
     * plays healing effects and reports the drain count and total healing.
     */
    public static void executeSoulSteal(class_3222 player) {
        if (!hasSoulStone(player)) {
            player.method_7353(class_2561.method_43470("Soul Stone not equipped in Gauntlet!").method_27692(class_124.field_1061), true);
            return;
        }
        
        class_1937 world = player.method_37908();
        // The box reaches 8 blocks each way horizontally and 4 vertically: a player at (0, 64, 0)
        // gives corners (-8, 60, -8) and (8, 68, 8).
        class_238 searchBox = new class_238(player.method_19538().method_1023(8.0, 4.0, 8.0), player.method_19538().method_1031(8.0, 4.0, 8.0));
        
        // The player is passed as the first argument, yet the loop below still compares each
        // entity with the player itself.
        List<class_1297> entities = world.method_8335(player, searchBox);
        int drainCount = 0;
        float totalHealing = 0;
        
        for (class_1297 entity : entities) {
            // drainCount stops drains after five, but the loop keeps running over the remaining
            // entities without acting on them. Which five are drained therefore follows list
            // order.
            if (entity instanceof class_1309 livingEntity && entity != player && drainCount < 5) {
                // Drain life from entity
                class_1282 damageSource = player.method_48923().method_48831();
                float damage = 6.0F;
                // The server world is passed when world is a class_3218, otherwise null.
                livingEntity.method_64397(world instanceof class_3218 ? (class_3218) world : null, 
                                   damageSource, 
                                   damage);
                
                // Heal player
                player.method_6025(damage * 0.5F);
                totalHealing += damage * 0.5F;
                
                // Effects
                if (world instanceof class_3218 serverWorld) {
                    // The entity-to-player vector is normalized and then halved into the three
                    // arguments after the particle count.
                    class_243 direction = player.method_19538().method_1020(entity.method_19538()).method_1029();
                    
                    // Soul drain particles
                    serverWorld.method_65096(class_2398.field_23114,
                        entity.method_23317(), entity.method_23318() + 1, entity.method_23321(),
                        10,
                        direction.field_1352 * 0.5, direction.field_1351 * 0.5, direction.field_1350 * 0.5,
                        0.1);
                    
                }
                
                // This counter both enforces the five-target cap and feeds the result message.
                drainCount++;
            }
        }
        
        // Player healing effects
        if (world instanceof class_3218 serverWorld) {
            // These particles and the sound play even when nothing was drained.
            serverWorld.method_65096(class_2398.field_22246,
                player.method_23317(), player.method_23318() + 1, player.method_23321(),
                15,
                0.5, 0.5, 0.5,
                0.1);
            
            serverWorld.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14964, class_3419.field_15248, 0.8f, 0.8f);
        }
        
        if (drainCount > 0) {
            // "%.1f" prints one decimal using the default locale, so a total of 15.0 shows as
            // "15.0".
            player.method_7353(class_2561.method_43470("Soul Stone: Drained " + drainCount + " souls, healed " + 
                String.format("%.1f", totalHealing) + " health!").method_27692(class_124.field_1065), true);
        } else {
            player.method_7353(class_2561.method_43470("Soul Stone: No souls found to drain!").method_27692(class_124.field_1080), true);
        }
    }
    
    /**
     * Sends no message at all when the world is not a class_3218, because all of the work,
     * including the reports, sits inside that branch.
     */
    public static void executeSummonSouls(class_3222 player) {
        if (!hasSoulStone(player)) {
            player.method_7353(class_2561.method_43470("Soul Stone not equipped in Gauntlet!").method_27692(class_124.field_1061), true);
            return;
        }
        
        class_1937 world = player.method_37908();
        
        if (world instanceof class_3218 serverWorld) {
            int summoned = 0;
            
            // Summon 4 protective soul wraiths
            for (int i = 0; i < 4; i++) {
                class_1634 vex = new class_1634(class_1299.field_6059, world);
                
                // Position around player
                double angle = i * 2.0 * Math.PI / 4.0;
                double x = player.method_23317() + Math.cos(angle) * 2.0;
                double z = player.method_23321() + Math.sin(angle) * 2.0;
                double y = player.method_23318() + 1.0;
                
                vex.method_23327(x, y, z);
                // 1200 ticks, the same duration given to the four effects below.
                vex.method_7181(1200); // 60 seconds
                
                // Tag with the protected player's UUID
                class_2487 nbtCompound = new class_2487();
                // The entity's state is written into a fresh compound, the player's method_5845
                // value is put under ProtectedPlayerUUID, and the compound is read back into the
                // vex.
                vex.method_5647(nbtCompound);
                nbtCompound.method_10582("ProtectedPlayerUUID", player.method_5845());
                vex.method_5651(nbtCompound);
                
                // Apply protective effects
                vex.method_6092(new class_1293(class_1294.field_5912, 1200, 0));
                vex.method_6092(new class_1293(class_1294.field_5910, 1200, 1));
                vex.method_6092(new class_1293(class_1294.field_5904, 1200, 0));
                vex.method_6092(new class_1293(class_1294.field_5907, 1200, 1));
                
                // Mark as protective soul entity
                class_2487 vexNbt = new class_2487();
                vex.method_5647(vexNbt);
                vexNbt.method_10582("ProtectedPlayerUUID", player.method_5845());
                vex.method_5651(vexNbt);
                
                // The target is cleared first and only set again when the search below finds a
                // class_1588.
                vex.method_5980(null);
                
                // Auto-target nearby hostile mobs
                class_238 nearbyBox = new class_238(player.method_19538().method_1023(16.0, 8.0, 16.0), player.method_19538().method_1031(16.0, 8.0, 16.0));
                List<class_1297> nearbyEntities = world.method_8335(vex, nearbyBox);
                
                class_1588 target = null;
                for (class_1297 entity : nearbyEntities) {
                    // A class_1588 whose method_5968 is the player wins at once. Otherwise the
                    // first one in list order is kept. Vexes, such as those summoned just before,
                    // are skipped.
                    if (entity instanceof class_1588 hostileEntity && entity != player && !(entity instanceof class_1634)) {
                        if (hostileEntity.method_5968() == player) {
                            target = hostileEntity; // High priority - targeting player
                            break;
                        } else if (target == null) {
                            target = hostileEntity; // Lower priority
                        }
                    }
                }
                
                if (target != null) {
                    vex.method_5980(target);
                }
                
                // summoned counts only spawns for which method_8649 returned true, and only those
                // get the per-vex particles.
                if (world.method_8649(vex)) {
                    summoned++;
                    
                    // Summon effects
                    serverWorld.method_65096(class_2398.field_23114,
                        x, y, z,
                        25,
                        0.5, 0.5, 0.5,
                        0.1);
                    
                    serverWorld.method_65096(class_2398.field_22246,
                        x, y, z,
                        10,
                        0.3, 0.3, 0.3,
                        0.05);
                }
            }
            
            // Summoning effects at player
            serverWorld.method_65096(class_2398.field_11237,
                player.method_23317(), player.method_23318(), player.method_23321(),
                30,
                1.0, 0.5, 1.0,
                0.1);
            
            serverWorld.method_65096(class_2398.field_22246,
                player.method_23317(), player.method_23318() + 1, player.method_23321(),
                20,
                1.0, 0.5, 1.0,
                0.1);
            
            serverWorld.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14812, class_3419.field_15248, 1.0f, 0.8f);
            
            serverWorld.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_21949, class_3419.field_15248, 0.8f, 1.2f);
            
            if (summoned > 0) {
                player.method_7353(class_2561.method_43470("Soul Stone: Summoned " + summoned + " protective soul wraiths!").method_27692(class_124.field_1065), true);
            } else {
                player.method_7353(class_2561.method_43470("Soul Stone: Failed to summon souls!").method_27692(class_124.field_1061), true);
            }
        }
    }
    
    /**
     * Applies four effects of 300 ticks with amplifiers 4, 3, 2 and 0. It then draws a particle
     * ring and sends a success message, which is sent even when the world is not a class_3218.
     */
    public static void executeSoulShield(class_3222 player) {
        if (!hasSoulStone(player)) {
            player.method_7353(class_2561.method_43470("Soul Stone not equipped in Gauntlet!").method_27692(class_124.field_1061), true);
            return;
        }
        
        // Apply comprehensive magical protection
        player.method_6092(new class_1293(class_1294.field_5907, 300, 4)); // 15 seconds
        player.method_6092(new class_1293(class_1294.field_5898, 300, 3));
        player.method_6092(new class_1293(class_1294.field_5924, 300, 2));
        player.method_6092(new class_1293(class_1294.field_5918, 300, 0));
        
        class_1937 world = player.method_37908();
        
        if (world instanceof class_3218 serverWorld) {
            // Create temporary spectral shield around player
            for (int i = 0; i < 50; i++) {
                // 50 points at steps of 2π/50 (7.2 degrees) on a radius-2 circle at the player's y
                // + 1.0. Each point is a single particle with zero spread and zero speed.
                double angle = i * 2.0 * Math.PI / 50.0;
                double radius = 2.0;
                double x = player.method_23317() + Math.cos(angle) * radius;
                double z = player.method_23321() + Math.sin(angle) * radius;
                double y = player.method_23318() + 1.0;
                
                serverWorld.method_65096(class_2398.field_22246,
                    x, y, z,
                    1,
                    0, 0, 0,
                    0);
            }
            
            // Shield activation sound
            serverWorld.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14703, class_3419.field_15248, 0.8f, 1.5f);
        }
        
        player.method_7353(class_2561.method_43470("Soul Stone: Soul Shield activated!").method_27692(class_124.field_1065), true);
    }
}
