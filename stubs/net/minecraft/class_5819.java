// Stand-in for Minecraft's Random (intermediary class_5819): a plain replacement written from this mod's calls.
package net.minecraft;

public class class_5819 extends java.util.Random {
}
