/*
 * Keeps the client-side list of all abilities, three for each of six stones, plus a selection
 * index into the subset the local player can use. Availability is recomputed from the inventory on
 * every call: an ability counts when any inventory slot holds an item of its stone class. scrollUp
 * and scrollDown move the index with wraparound over that subset, getCurrentAbility resets an
 * index that has fallen out of range, and the HUD and display text read the result. Because the
 * index points into the filtered list, gaining or losing a stone can change which ability the same
 * index selects.
 */
package milalia;

import milalia.item.MindStoneItem;
import milalia.item.PowerStoneItem;
import milalia.item.RealityStoneItem;
import milalia.item.SoulStoneItem;
import milalia.item.SpaceStoneItem;
import milalia.item.TimeStoneItem;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class AbilitySelector {
    /**
     * An index into the filtered list returned by getAvailableAbilities, not into allAbilities; it
     * is shared by every caller on this client.
     */
    private static int currentAbilityIndex = 0;
    private static final List<AbilityInfo> allAbilities = new ArrayList<>();

    static {
        // Initialize all abilities from different stones
        allAbilities.add(new AbilityInfo("Super Punch", "super_punch", "power", PowerStoneItem.class));
        allAbilities.add(new AbilityInfo("Energy Blast", "energy_blast", "power", PowerStoneItem.class));
        allAbilities.add(new AbilityInfo("Power Surge", "power_surge", "power", PowerStoneItem.class));

        allAbilities.add(new AbilityInfo("Time Freeze", "time_freeze", "time", TimeStoneItem.class));
        allAbilities.add(new AbilityInfo("Time Acceleration", "time_acceleration", "time", TimeStoneItem.class));
        allAbilities.add(new AbilityInfo("Temporal Rewind", "temporal_rewind", "time", TimeStoneItem.class));

        allAbilities.add(new AbilityInfo("Soul Steal", "soul_steal", "soul", SoulStoneItem.class));
        allAbilities.add(new AbilityInfo("Summon Souls", "summon_souls", "soul", SoulStoneItem.class));
        allAbilities.add(new AbilityInfo("Soul Shield", "soul_shield", "soul", SoulStoneItem.class));

        allAbilities.add(new AbilityInfo("Mind Control", "mind_control", "mind", MindStoneItem.class));
        allAbilities.add(new AbilityInfo("Telepathy", "telepathy", "mind", MindStoneItem.class));
        allAbilities.add(new AbilityInfo("Mental Blast", "mental_blast", "mind", MindStoneItem.class));

        allAbilities.add(new AbilityInfo("Teleport", "teleport", "space", SpaceStoneItem.class));
        allAbilities.add(new AbilityInfo("Portal Creation", "portal_creation", "space", SpaceStoneItem.class));
        allAbilities.add(new AbilityInfo("Spatial Distortion", "spatial_distortion", "space", SpaceStoneItem.class));
        
        allAbilities.add(new AbilityInfo("Reality Warp", "reality_warp", "reality", RealityStoneItem.class));
        allAbilities.add(new AbilityInfo("Matter Manipulation", "matter_manipulation", "reality", RealityStoneItem.class));
        allAbilities.add(new AbilityInfo("Illusion Creation", "illusion_creation", "reality", RealityStoneItem.class));
    }

    @Environment(EnvType.CLIENT)
    public static class AbilityInfo {
        public final String name;
        public final String type;
        public final String stoneType;
        public final Class<?> stoneClass;

        public AbilityInfo(String name, String type, String stoneType, Class<?> stoneClass) {
            this.name = name;
            this.type = type;
            this.stoneType = stoneType;
            this.stoneClass = stoneClass;
        }
    }

    public static void scrollUp() {
        List<AbilityInfo> available = getAvailableAbilities();
        if (!available.isEmpty()) {
            // Adding the size before the modulo keeps the result non-negative: index 0 with 6
            // available gives (0 - 1 + 6) % 6 = 5, wrapping to the last entry.
            currentAbilityIndex = (currentAbilityIndex - 1 + available.size()) % available.size();
        }
    }

    public static void scrollDown() {
        List<AbilityInfo> available = getAvailableAbilities();
        if (!available.isEmpty()) {
            // Index 5 of 6 wraps to 0. A stale index is not reset first, so index 7 after the list
            // shrank to 6 scrolls to 8 % 6 = 2.
            currentAbilityIndex = (currentAbilityIndex + 1) % available.size();
        }
    }

    public static AbilityInfo getCurrentAbility() {
        List<AbilityInfo> available = getAvailableAbilities();
        if (available.isEmpty()) {
            return null;
        }
        // Ensure index is valid
        if (currentAbilityIndex >= available.size()) {
            currentAbilityIndex = 0;
        }
        return available.get(currentAbilityIndex);
    }

    public static List<AbilityInfo> getAvailableAbilities() {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) {
            // With no player the list is empty, so getCurrentAbility returns null and both scroll
            // methods do nothing.
            return new ArrayList<>();
        }

        class_1657 player = client.field_1724;
        // A fresh list is built on each call, so callers can change it without touching
        // allAbilities.
        List<AbilityInfo> available = new ArrayList<>();

        // Check which stones the player has
        for (AbilityInfo ability : allAbilities) {
            // hasStone runs once per ability, so each stone's inventory scan is repeated for all
            // three of its abilities.
            if (hasStone(player, ability.stoneClass)) {
                available.add(ability);
            }
        }

        return available;
    }

    private static boolean hasStone(class_1657 player, Class<?> stoneClass) {
        // Walks slots 0 to method_5439() - 1 and returns at the first matching item, so the result
        // is false only after every slot has been checked.
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (stoneClass.isInstance(stack.method_7909())) {
                return true;
            }
        }
        return false;
    }

    public static class_2561 getAbilityDisplayText() {
        AbilityInfo current = getCurrentAbility();
        if (current == null) {
            return class_2561.method_43470("No abilities available");
        }
        // Example: the Teleport entry renders as "Teleport (SPACE)".
        return class_2561.method_43470(current.name + " (" + current.stoneType.toUpperCase() + ")");
    }

}
