// Stand-in for Minecraft's ConnectedClientData, type only (intermediary class_8792): a plain replacement written from this mod's calls.
package net.minecraft;

public class class_8792 {
}
