// Stand-in for Minecraft's TooltipType, type only (intermediary class_1836): a plain replacement written from this mod's calls.
package net.minecraft;

public interface class_1836 {
}
