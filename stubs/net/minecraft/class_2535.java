// Stand-in for Minecraft's ClientConnection, type only (intermediary class_2535): a plain replacement written from this mod's calls.
package net.minecraft;

public class class_2535 {
}
