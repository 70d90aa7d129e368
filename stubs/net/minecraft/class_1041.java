// Stand-in for Minecraft's Window (intermediary class_1041): a plain replacement written from this mod's calls.
package net.minecraft;

public class class_1041 {
    public int method_4486() {
        return 427; // scaled width
    }

    public int method_4502() {
        return 240; // scaled height
    }
}
