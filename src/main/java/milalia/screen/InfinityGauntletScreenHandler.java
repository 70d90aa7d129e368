package milalia.screen;

import milalia.InfinityGauntlet;
import milalia.item.MindStoneItem;
import milalia.item.PowerStoneItem;
import milalia.item.RealityStoneItem;
import milalia.item.SoulStoneItem;
import milalia.item.SpaceStoneItem;
import milalia.item.TimeStoneItem;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

/**
 * The six stone slots drawn by InfinityGauntletScreen, on an inventory of their own, then the
 * player's 27 inventory slots and 9 hotbar slots. The stones go back to the player when the
 * screen closes.
 */
public class InfinityGauntletScreenHandler extends class_1703 {
    private static final int STONE_SLOTS = 6;
    private static final int PLAYER_SLOTS_END = STONE_SLOTS + 36;

    private final class_1263 stones = new class_1277(STONE_SLOTS);

    public InfinityGauntletScreenHandler(int syncId, class_1661 playerInventory) {
        super(InfinityGauntlet.INFINITY_GAUNTLET_SCREEN_HANDLER_TYPE, syncId);

        // Same order as the screen's labels, two rows of three; each slot takes only its own stone
        Class<?>[] stoneClasses = {PowerStoneItem.class, TimeStoneItem.class, SoulStoneItem.class,
                MindStoneItem.class, SpaceStoneItem.class, RealityStoneItem.class};
        for (int i = 0; i < STONE_SLOTS; i++) {
            Class<?> stoneClass = stoneClasses[i];
            this.method_7621(new class_1735(stones, i, 62 + (i % 3) * 18, 35 + (i / 3) * 18) {
                @Override
                public boolean method_7680(class_1799 stack) {
                    return stoneClass.isInstance(stack.method_7909());
                }
            });
        }

        // Player inventory, then the hotbar
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                this.method_7621(new class_1735(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            this.method_7621(new class_1735(playerInventory, col, 8 + col * 18, 142));
        }
    }

    /**
     * Shift-click: a stone slot empties into the player's slots, a player slot into the stone
     * slot that takes its item. Returns the stack as it was, or the empty stack when nothing moved.
     */
    @Override
    public class_1799 method_7601(class_1657 player, int slotIndex) {
        class_1735 slot = this.field_7761.get(slotIndex);
        if (!slot.method_7681()) {
            return class_1799.field_8037;
        }
        class_1799 stack = slot.method_7677();
        class_1799 original = stack.method_7972();
        boolean moved = slotIndex < STONE_SLOTS
                ? this.method_7616(stack, STONE_SLOTS, PLAYER_SLOTS_END, true)
                : this.method_7616(stack, 0, STONE_SLOTS, false);
        if (!moved) {
            return class_1799.field_8037;
        }
        if (stack.method_7960()) {
            slot.method_7673(class_1799.field_8037);
        } else {
            slot.method_7668();
        }
        return original;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return true;
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        this.method_7607(player, stones);
    }
}
