// Stand-in for Minecraft's ItemGroup (a creative tab), type only (intermediary class_1761): a plain replacement written from this mod's calls.
package net.minecraft;

public class class_1761 {
}
