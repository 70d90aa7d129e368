/*
 * Draws a client-side HUD panel for Infinity Gauntlet abilities on each frame after register hooks
 * renderHud into the HUD render event. Each frame it stops early when there is no player, when
 * field_1842 is set, when no gauntlet is in hand, or when AbilitySelector reports no usable
 * abilities. Otherwise it draws a translucent bordered box with a title, the current ability, a
 * window of neighbouring abilities formatted per stone, the remaining cooldown read from
 * AbilityCooldownManager, and control hints. Every position derives from the fixed origin (10, 10)
 * and the computed height.
 */
package milalia;

import milalia.item.InfinityGauntletItem;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

@Environment(EnvType.CLIENT)
public class AbilityHudOverlay {

    public static void register() {
        // Call once during client setup; each call adds another listener, and each listener draws
        // the panel again every frame.
        HudRenderCallback.EVENT.register(AbilityHudOverlay::renderHud);
    }

    private static void renderHud(class_332 context, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1690.field_1842) {
            return;
        }

        // Only show if player has Infinity Gauntlet in hand
        if (!InfinityGauntletItem.hasGauntletInHand(client.field_1724)) {
            return;
        }

        List<AbilitySelector.AbilityInfo> availableAbilities = AbilitySelector.getAvailableAbilities();
        if (availableAbilities.isEmpty()) {
            return;
        }

        // This rescans the inventory separately from the list above, but both hold the same static
        // AbilityInfo instances, so the identity-based indexOf below still finds the current
        // entry.
        AbilitySelector.AbilityInfo currentAbility = AbilitySelector.getCurrentAbility();
        if (currentAbility == null) {
            return;
        }

        // Draw background rectangle
        int x = 10;
        int y = 10;
        int width = 200;
        // Starts at 50 px and adds 12 px per available ability, capped at 110 since at most four
        // rows are listed below the current ability, so the rows end above the cooldown and
        // instruction lines. Example: 3 abilities give 86; 5 or more hit the cap.
        int height = Math.min(110, 50 + availableAbilities.size() * 12);

        // Draw background
        context.method_25294(x, y, x + width, y + height, 0x80000000);

        // Draw border
        context.method_25294(x, y, x + width, y + 1, 0xFF888888); // Top
        context.method_25294(x, y + height - 1, x + width, y + height, 0xFF888888); // Bottom
        context.method_25294(x, y, x + 1, y + height, 0xFF888888); // Left
        context.method_25294(x + width - 1, y, x + width, y + height, 0xFF888888); // Right

        // Draw title
        class_2561 title = class_2561.method_43470("INFINITY GAUNTLET")
                .method_27695(class_124.field_1065, class_124.field_1067);
        context.method_51439(client.field_1772, title, x + 5, y + 5, 0xFFFFFF, false);

        // Draw current ability
        class_2561 currentText = class_2561.method_43470("► " + currentAbility.name)
                .method_27692(class_124.field_1054);
        context.method_51439(client.field_1772, currentText, x + 5, y + 20, 0xFFFFFF, false);

        // Draw ability list
        int startIndex = Math.max(0, availableAbilities.indexOf(currentAbility) - 2);
        int endIndex = Math.min(availableAbilities.size(), startIndex + 5);

        int yOffset = 35;
        for (int i = startIndex; i < endIndex; i++) {
            if (i == availableAbilities.indexOf(currentAbility)) {
                continue; // Skip current ability (already shown)
            }

            AbilitySelector.AbilityInfo ability = availableAbilities.get(i);
            class_124 stoneColor = getStoneColor(ability.stoneType);

            class_2561 abilityText = class_2561.method_43470("  " + ability.name)
                    .method_27692(stoneColor);
            context.method_51439(client.field_1772, abilityText, x + 5, y + yOffset, 0xFFFFFF, false);
            // The 12 px row step matches the per-ability step in the height formula, so the rows
            // fit inside the panel.
            yOffset += 12;
        }

        // Draw instructions
        class_2561 instructions = class_2561.method_43470("C/V to scroll, G to use")
                .method_27695(class_124.field_1080, class_124.field_1056);
        // Anchored 15 px above the bottom edge, so the hint line moves with the computed height.
        context.method_51439(client.field_1772, instructions, x + 5, y + height - 15, 0xFFFFFF, false);

        // Draw cooldown info if applicable
        if (client.field_1724 != null) {
            // Reads this client's own static cooldown map, so a cooldown shows only if setCooldown
            // ran in this process under the same type string.
            long cooldown = AbilityCooldownManager.getRemainingCooldown(client.field_1724, currentAbility.type);
            if (cooldown > 0) {
                class_2561 cooldownText = class_2561
                        .method_43470("Cooldown: " + String.format("%.1f", cooldown / 1000.0) + "s")
                        .method_27692(class_124.field_1061);
                // Drawn 27 px above the bottom edge, one 12 px line above the instructions.
                context.method_51439(client.field_1772, cooldownText, x + 5, y + height - 27, 0xFFFFFF, false);
            }
        }
    }

    /**
     * Only these six exact strings get a stone-specific format; any other value falls back to the
     * default branch.
     */
    private static class_124 getStoneColor(String stoneType) {
        return switch (stoneType) {
            case "power" -> class_124.field_1064;
            case "time" -> class_124.field_1060;
            case "soul" -> class_124.field_1065;
            case "mind" -> class_124.field_1054;
            case "space" -> class_124.field_1078;
            case "reality" -> class_124.field_1061;
            default -> class_124.field_1068;
        };
    }
}
