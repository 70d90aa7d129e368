// Stand-in for Minecraft's FeatureFlags (intermediary class_7701): a plain replacement written from this mod's calls.
package net.minecraft;

public class class_7701 {
    public static final class_7701 field_40182 = new class_7701(); // VANILLA_FEATURES
}
