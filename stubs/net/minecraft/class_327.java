// Stand-in for Minecraft's TextRenderer: a plain font six pixels a character (intermediary class_327): a plain replacement written from this mod's calls.
package net.minecraft;

public class class_327 {
    public int method_1727(String text) {
        return text.length() * 6;
    }
}
