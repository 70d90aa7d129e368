/*
 * Defines the gauntlet item. Using it sends an OpenGauntletGuiPayload to the player through
 * Fabric's ServerPlayNetworking. Static helpers open the same screen and locate a gauntlet in
 * either hand. openGauntletGui applies the same two conditions as method_7836, so both paths send
 * the payload under identical checks, and both hand helpers test method_6047 before method_6079.
 */
package milalia.item;

import milalia.networking.OpenGauntletGuiPayload;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3222;

public class InfinityGauntletItem extends class_1792 {
    public InfinityGauntletItem(class_1792.class_1793 settings) {
        // Settings go through method_7889(1) before reaching the superclass, as every stone item
        // in this package also does.
        super(settings.method_7889(1));
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        // Returns true for every stack, regardless of its contents.
        return true;
    }

    @Override
    public class_1799 method_7854() {
        return new class_1799(this);
    }
    
    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // The payload is sent only when field_9236 is false and the user is a class_3222.
        if (!world.field_9236 && user instanceof class_3222 serverPlayer) {
            // Open the Gauntlet GUI directly when right-clicking
            ServerPlayNetworking.send(serverPlayer, new OpenGauntletGuiPayload());
            return class_1269.field_5812;
        }
        // Both paths return class_1269.field_5812, so the caller sees the same result whether or
        // not a payload went out.
        return class_1269.field_5812;
    }
    
    /**
     * Open the Infinity Gauntlet GUI for a player
     */
    public static void openGauntletGui(class_1657 player) {
        if (!player.method_37908().field_9236 && player instanceof class_3222 serverPlayer) {
            ServerPlayNetworking.send(serverPlayer, new OpenGauntletGuiPayload());
        }
    }
    
    /**
     * Check if player has Infinity Gauntlet in hand
     */
    public static boolean hasGauntletInHand(class_1657 player) {
        // Matches by instanceof, so a subclass of InfinityGauntletItem in either hand also counts.
        return player.method_6047().method_7909() instanceof InfinityGauntletItem || 
               player.method_6079().method_7909() instanceof InfinityGauntletItem;
    }
    
    /**
     * Get the Infinity Gauntlet stack from player's hands
     */
    public static class_1799 getGauntletStack(class_1657 player) {
        // When both hands hold a gauntlet, the method_6047 stack is the one returned.
        if (player.method_6047().method_7909() instanceof InfinityGauntletItem) {
            return player.method_6047();
        }
        if (player.method_6079().method_7909() instanceof InfinityGauntletItem) {
            return player.method_6079();
        }
        return class_1799.field_8037; // Return empty stack
    }
}
