// Stand-in for Minecraft's TooltipDisplayComponent, type only (intermediary class_10712): a plain replacement written from this mod's calls.
package net.minecraft;

public class class_10712 {
}
