/*
 * Tracks per-player, per-ability cooldowns as absolute end times in wall-clock milliseconds, held
 * in one static map keyed first by the player's UUID and then by an ability string. setCooldown
 * stores the current time plus a duration. isOnCooldown and getRemainingCooldown compare that
 * stored end time with the clock. checkAndSetCooldown combines them into a single gate that either
 * rejects with a message or starts a new cooldown, and clearCooldowns drops every entry for one
 * player.
 */
package milalia;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class AbilityCooldownManager {
    /**
     * Inner maps are created lazily by setCooldown; expired entries stay in place until
     * overwritten or removed by clearCooldowns.
     */
    private static final Map<UUID, Map<String, Long>> playerCooldowns = new HashMap<>();

    // Cooldown durations in milliseconds
    public static final long POWER_STONE_COOLDOWN = 8000; // 8 seconds
    public static final long TIME_STONE_COOLDOWN = 20000; // 20 seconds
    public static final long SOUL_STONE_COOLDOWN = 15000; // 15 seconds
    public static final long MIND_STONE_COOLDOWN = 12000; // 12 seconds
    public static final long SPACE_STONE_COOLDOWN = 10000; // 10 seconds
    public static final long REALITY_STONE_COOLDOWN = 25000; // 25 seconds

    public static boolean isOnCooldown(class_1657 player, String abilityType) {
        UUID playerId = player.method_5667();
        Map<String, Long> cooldowns = playerCooldowns.get(playerId);

        if (cooldowns == null) {
            return false;
        }

        Long cooldownEnd = cooldowns.get(abilityType);
        if (cooldownEnd == null) {
            return false;
        }

        // A missing player or ability entry means not on cooldown; the comparison is strict, so at
        // exactly the end time the ability is free again.
        return System.currentTimeMillis() < cooldownEnd;
    }

    public static long getRemainingCooldown(class_1657 player, String abilityType) {
        UUID playerId = player.method_5667();
        Map<String, Long> cooldowns = playerCooldowns.get(playerId);

        if (cooldowns == null) {
            return 0;
        }

        Long cooldownEnd = cooldowns.get(abilityType);
        if (cooldownEnd == null) {
            return 0;
        }

        long remaining = cooldownEnd - System.currentTimeMillis();
        // Example: end 10,000 and now 13,500 give -3,500, clamped to 0, so expired entries read
        // the same as absent ones.
        return Math.max(0, remaining);
    }

    public static void setCooldown(class_1657 player, String abilityType, long cooldownMs) {
        UUID playerId = player.method_5667();
        Map<String, Long> cooldowns = playerCooldowns.computeIfAbsent(playerId, k -> new HashMap<>());

        // Overwrites any earlier end time, so a shorter duration can cut an active cooldown short,
        // and a zero duration leaves the ability free at once.
        cooldowns.put(abilityType, System.currentTimeMillis() + cooldownMs);
    }

    /**
     * Starts the cooldown and returns true only when none is active; a rejected call leaves the
     * existing end time untouched.
     */
    public static boolean checkAndSetCooldown(class_1657 player, String abilityType, long cooldownMs) {
        if (isOnCooldown(player, abilityType)) {
            if (player instanceof class_3222) {
                long remaining = getRemainingCooldown(player, abilityType);
                // Seconds are printed as a raw double, so 4,250 ms shows as 4.25s, unlike the
                // one-decimal HUD format.
                player.method_7353(
                        class_2561.method_43470("Ability on cooldown! " + (remaining / 1000.0) + "s remaining")
                                .method_27692(class_124.field_1061),
                        true);
            }
            return false;
        }

        setCooldown(player, abilityType, cooldownMs);
        return true;
    }

    public static void clearCooldowns(class_1657 player) {
        // Removing the whole inner map makes every later check for this player return false.
        playerCooldowns.remove(player.method_5667());
    }
}
