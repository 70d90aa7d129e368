package milalia.screen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

@Environment(EnvType.CLIENT)
public class InfinityGauntletScreen extends class_465<InfinityGauntletScreenHandler> {
    private static final class_2960 TEXTURE = class_2960.method_60655("infinity-gauntlet-t5wyprzn", "textures/gui/infinity_gauntlet.png");

    public InfinityGauntletScreen(InfinityGauntletScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        // The panel is 166 tall and 176 wide. The centring and every pixel offset below assume
        // this size.
        this.field_2779 = 166;
        this.field_2792 = 176;
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        // Centres the panel; with a screen width of 400, x = (400 - 176) / 2 = 112.
        int x = (field_22789 - field_2792) / 2;
        int y = (field_22790 - field_2779) / 2;

        // Dark red to gold gradient for top section (Infinity Stones area)
        for (int i = 0; i < 80; i++) {
            int alpha = 255;
            // Red goes from 139 to 253 and green from 0 to 212 over rows 0 to 79. At i = 40 the
            // colour is (197, 107, 0), so the clamp to 255 never applies.
            int red = Math.min(255, 139 + (int) (116 * (i / 80.0f)));
            int green = Math.min(255, 0 + (int) (215 * (i / 80.0f)));
            int blue = 0;
            // Packs ARGB with alpha 255, so each row is fully opaque.
            int color = (alpha << 24) | (red << 16) | (green << 8) | blue;
            context.method_25294(x, y + i, x + field_2792, y + i + 1, color);
        }

        // Gray gradient for the lower section holding the player inventory
        for (int i = 0; i < 86; i++) {
            int alpha = 255;
            // Gray fades from 198 to 102 at i = 85, so the floor of 100 is never reached.
            int gray = Math.max(100, 198 - (int) (98 * (i / 86.0f)));
            int color = (alpha << 24) | (gray << 16) | (gray << 8) | gray;
            // The lower band starts at y + 80 and runs 86 rows, ending at 166, the panel height.
            context.method_25294(x, y + 80 + i, x + field_2792, y + 80 + i + 1, color);
        }

        // Gold border
        context.method_25294(x - 1, y - 1, x + field_2792 + 1, y, 0xFFFFD700);
        // The border sits one pixel outside the panel on every side.
        context.method_25294(x - 1, y, x, y + field_2779, 0xFFFFD700);
        context.method_25294(x + field_2792, y, x + field_2792 + 1, y + field_2779, 0xFFFFD700);
        context.method_25294(x - 1, y + field_2779, x + field_2792 + 1, y + field_2779 + 1, 0xFFFFD700);

        // Six slots for the Infinity Stones (2 rows of 3)
        for (int row = 0; row < 2; row++) {
            for (int col = 0; col < 3; col++) {
                // Slots are 18 pixels apart; the three columns start at x + 61.
                int slotX = x + 61 + col * 18;
                int slotY = y + 34 + row * 18;

                // Slot border - dark gray
                context.method_25294(slotX - 1, slotY - 1, slotX + 19, slotY + 19, 0xFF2A2A2A);
                // Slot interior - near black
                context.method_25294(slotX, slotY, slotX + 18, slotY + 18, 0xFF1A1A1A);
                // Inner glow effect
                context.method_25294(slotX + 1, slotY + 1, slotX + 17, slotY + 17, 0x33444444);
            }
        }

        // Player inventory slots (standard 3 rows of 9) positioned in the gray area
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                int slotX = x + 7 + col * 18;
                // Inventory rows start at y + 83 and end at y + 137. The hotbar at y + 141 leaves
                // a 4-pixel gap.
                int slotY = y + 83 + row * 18;

                // Slot border
                context.method_25294(slotX - 1, slotY - 1, slotX + 19, slotY + 19, 0xFF5A5A5A);
                // Slot interior
                context.method_25294(slotX, slotY, slotX + 18, slotY + 18, 0xFF2F2F2F);
            }
        }

        // Hotbar slots
        for (int col = 0; col < 9; col++) {
            int slotX = x + 7 + col * 18;
            int slotY = y + 141;

            // Hotbar slot border
            context.method_25294(slotX - 1, slotY - 1, slotX + 19, slotY + 19, 0xFF6A6A6A);
            // Hotbar slot interior
            context.method_25294(slotX, slotY, slotX + 18, slotY + 18, 0xFF3F3F3F);
        }

        // Separator line between sections - gold
        context.method_25294(x + 8, y + 78, x + field_2792 - 8, y + 82, 0xFFFFD700);
    }

    @Override
    protected void method_2388(class_332 context, int mouseX, int mouseY) {
        // Title shadow and text
        context.method_51439(this.field_22793, this.field_22785, 9, 7, 0x8B4513, false);
        // The shadow is drawn first, one pixel down and right, so the text is drawn over it.
        context.method_51439(this.field_22793, this.field_22785, 8, 6, 0xFFD700, false);

        // "Infinity Stones" label above the stone slots
        class_2561 stonesLabel = class_2561.method_43470("Infinity Stones");
        context.method_51439(this.field_22793, stonesLabel, 9, 25, 0x2A2A2A, false);
        context.method_51439(this.field_22793, stonesLabel, 8, 24, 0xFFFFFF, false);

        // Labels for stone types
        String[] stoneLabels = {"Power", "Time", "Soul", "Mind", "Space", "Reality"};
        // Entries match stoneLabels by index.
        int[] labelColors = {0xFF9F4F96, 0xFF00FF00, 0xFFFF8C00, 0xFF0080FF, 0xFF8B00FF, 0xFFFF0000};

        for (int row = 0; row < 2; row++) {
            for (int col = 0; col < 3; col++) {
                int stoneIndex = row * 3 + col;
                int labelX = 61 + col * 18;
                int labelY = 55 + row * 18;
                String label = stoneLabels[stoneIndex];
                // Center the text under each stone slot
                int labelWidth = this.field_22793.method_1727(label);
                // Centres the label in an 18-pixel box using integer division; a label wider than
                // 18 gets a negative offset, e.g. width 30 shifts left by 6.
                context.method_51439(this.field_22793, class_2561.method_43470(label), labelX + (18 - labelWidth) / 2, labelY, labelColors[stoneIndex], false);
            }
        }

        // Player inventory title with shadow, in the gray area
        context.method_51439(this.field_22793, this.field_29347, 9, this.field_2779 - 96 + 3, 0x1A1A1A, false);
        context.method_51439(this.field_22793, this.field_29347, 8, this.field_2779 - 96 + 2, 0x404040, false);

        // Helper text
        class_2561 instructions = class_2561.method_43470("Shift+Click to auto-insert stones");
        context.method_51439(this.field_22793, instructions, 8, 14, 0xAAAAAA, false);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The handled screen draws the background first; method_2380 comes last so its output sits
        // above everything else.
        super.method_25394(context, mouseX, mouseY, delta);
        this.method_2380(context, mouseX, mouseY);
    }
}
