// Stand-in for Minecraft's RenderTickCounter, type only (intermediary class_9779): a plain replacement written from this mod's calls.
package net.minecraft;

public class class_9779 {
}
