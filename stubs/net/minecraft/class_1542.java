// Stand-in for Minecraft's ItemEntity: a stack lying in the world (intermediary class_1542): a plain replacement written from this mod's calls.
package net.minecraft;

public class class_1542 extends class_1297 {
    public final class_1799 stack;

    public class_1542(class_1937 world, class_1799 stack) {
        super(class_1299.ITEM, world);
        this.stack = stack;
    }
}
