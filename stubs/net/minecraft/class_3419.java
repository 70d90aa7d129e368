// Stand-in for Minecraft's SoundCategory (intermediary class_3419): a plain replacement written from this mod's calls.
package net.minecraft;

public enum class_3419 {
    field_15248 // PLAYERS
}
