// Stand-in for Minecraft's BlockEntity (intermediary class_2586): a plain replacement written from this mod's calls.
package net.minecraft;

public class class_2586 {
}
