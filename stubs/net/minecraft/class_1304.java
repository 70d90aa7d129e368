// Stand-in for Minecraft's EquipmentSlot (intermediary class_1304): a plain replacement written from this mod's calls.
package net.minecraft;

public enum class_1304 {
    MAINHAND, OFFHAND, FEET, LEGS, field_6174 /* CHEST */, HEAD
}
