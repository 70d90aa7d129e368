// Stand-in for Minecraft's PlayerInventory: 36 main slots (0-8 the hotbar), four armour slots, then the offhand (intermediary class_1661): a plain replacement written from this mod's calls.
package net.minecraft;

public class class_1661 extends class_1277 {
    public static final int OFFHAND_SLOT = 40;

    public final class_1657 player;
    public int selectedSlot;

    public class_1661(class_1657 player) {
        super(41);
        this.player = player;
    }

    public class_1799 getEquipped(class_1304 slot) {
        return switch (slot) {
            case MAINHAND -> method_5438(selectedSlot);
            case OFFHAND -> method_5438(OFFHAND_SLOT);
            default -> method_5438(36 + slot.ordinal() - class_1304.FEET.ordinal());
        };
    }

    /** Fills stacks of the same item, then empty main slots; what is placed leaves the given stack. */
    public boolean method_7394(class_1799 stack) {
        for (int pass = 0; pass < 2 && !stack.method_7960(); pass++) {
            for (int i = 0; i < 36 && !stack.method_7960(); i++) {
                class_1799 here = method_5438(i);
                if (pass == 0 ? here.method_7909() != stack.method_7909() : !here.method_7960()) {
                    continue;
                }
                int moved = Math.min(stack.method_7947(), stack.method_7909().maxCount - here.method_7947());
                if (moved > 0) {
                    method_5447(i, new class_1799(stack.method_7909(), here.method_7947() + moved));
                    stack.setCount(stack.method_7947() - moved);
                }
            }
        }
        return stack.method_7960();
    }
}
