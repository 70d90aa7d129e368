/*
 * Adds a gauntlet item to a player's container at the end of onPlayerConnect, but only when a scan
 * of that container finds none. Because of this check, rejoining does not pile up copies.
 */
package milalia.mixin;

import milalia.InfinityGauntlet;

import net.minecraft.class_1799;
import net.minecraft.class_2535;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_8792;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3324.class)
public class PlayerJoinMixin {
    /**
     * The TAIL injection point runs this after the target method's own body, on every call to
     * onPlayerConnect.
     */
    @Inject(method = "onPlayerConnect", at = @At("TAIL"))
    private void giveInfinityGauntlet(class_2535 connection, class_3222 player, class_8792 clientData, CallbackInfo ci) {
        // The stack is built before the scan, even on joins where it is never inserted.
        class_1799 gauntlet = new class_1799(InfinityGauntlet.INFINITY_GAUNTLET_ITEM);

        // Only hand out a gauntlet if the player does not already carry one
        boolean hasGauntlet = false;
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            // The match is by item identity with ==, so a gauntlet stack of any count or with
            // extra data counts as found.
            if (stack.method_7909() == InfinityGauntlet.INFINITY_GAUNTLET_ITEM) {
                hasGauntlet = true;
                break;
            }
        }

        if (!hasGauntlet) {
            player.method_31548().method_7394(gauntlet);
        }
    }
}
