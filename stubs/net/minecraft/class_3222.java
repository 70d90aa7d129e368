// Stand-in for Minecraft's ServerPlayerEntity (intermediary class_3222): a plain replacement written from this mod's calls.
package net.minecraft;

public class class_3222 extends class_1657 {
    public class_3222(class_3218 world) {
        super(world);
    }
}
