// Stand-in for Minecraft's SoundEvent (intermediary class_3414): a plain replacement written from this mod's calls.
package net.minecraft;

public final class class_3414 {
}
