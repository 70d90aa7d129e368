// Stand-in for Minecraft's Registries (intermediary class_7923): a plain replacement written from this mod's calls.
package net.minecraft;

public class class_7923 {
    public static final class_2378<class_1792> field_41178 = new class_2378<>(); // ITEM
    public static final class_2378<class_3917<?>> field_41187 = new class_2378<>(); // SCREEN_HANDLER
}
