// Stand-in for Minecraft's ScreenHandler (intermediary class_1703): a plain replacement written from this mod's calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    public final class_3917<?> type;
    public final int syncId;
    public final List<class_1735> field_7761 = new ArrayList<>(); // slots

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
        this.syncId = syncId;
    }

    protected class_1735 method_7621(class_1735 slot) {
        slot.id = field_7761.size();
        field_7761.add(slot);
        return slot;
    }

    public abstract class_1799 method_7601(class_1657 player, int slotIndex);

    public abstract boolean method_7597(class_1657 player);

    public void method_7595(class_1657 player) {
    }

    /** Fills stacks of the same item in slots start to end - 1, then empty slots that take it; what moves leaves the stack. */
    protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {
        int before = stack.method_7947();
        for (int pass = 0; pass < 2; pass++) {
            for (int n = 0; n < end - start && !stack.method_7960(); n++) {
                class_1735 slot = field_7761.get(fromLast ? end - 1 - n : start + n);
                class_1799 here = slot.method_7677();
                boolean fits = pass == 0 ? here.method_7909() == stack.method_7909() : !slot.method_7681() && slot.method_7680(stack);
                int moved = fits ? Math.min(stack.method_7947(), stack.method_7909().maxCount - here.method_7947()) : 0;
                if (moved > 0) {
                    slot.method_7673(new class_1799(stack.method_7909(), here.method_7947() + moved));
                    stack.setCount(stack.method_7947() - moved);
                }
            }
        }
        return stack.method_7947() < before;
    }

    /** Gives each stack back to the player, dropping what does not fit. */
    protected void method_7607(class_1657 player, class_1263 inventory) {
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5441(i);
            if (!player.method_31548().method_7394(stack)) {
                player.method_7328(stack, false);
            }
        }
    }
}
