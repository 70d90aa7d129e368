// Stand-in for Minecraft's Slot (intermediary class_1735): a plain replacement written from this mod's calls.
package net.minecraft;

public class class_1735 {
    public final class_1263 inventory;
    public final int index;
    public final int x;
    public final int y;
    public int id;

    public class_1735(class_1263 inventory, int index, int x, int y) {
        this.inventory = inventory;
        this.index = index;
        this.x = x;
        this.y = y;
    }

    public boolean method_7680(class_1799 stack) {
        return true;
    }

    public class_1799 method_7677() {
        return inventory.method_5438(index);
    }

    public boolean method_7681() {
        return !method_7677().method_7960();
    }

    public void method_7673(class_1799 stack) {
        inventory.method_5447(index, stack);
    }

    /**
     * Does nothing, where the game's Slot.markDirty calls the inventory's markDirty.
     */
    public void method_7668() {
    }
}
