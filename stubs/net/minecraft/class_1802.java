// Stand-in for Minecraft's Items (intermediary class_1802): a plain replacement written from this mod's calls.
package net.minecraft;

public class class_1802 {
    public static final class_1792 AIR = of("air");
    public static final class_1792 field_8477 = of("diamond");
    public static final class_1792 field_8687 = of("emerald");
    public static final class_1792 field_8695 = of("gold_ingot");
    public static final class_1792 field_8620 = of("iron_ingot");
    public static final class_1792 field_22020 = of("netherite_ingot");
    public static final class_1792 field_8367 = of("enchanted_golden_apple");
    /**
     * Left at the default stack size of 64; in the game totems stack to 1 and ender pearls to 16.
     */
    public static final class_1792 field_8288 = of("totem_of_undying");
    public static final class_1792 field_8634 = of("ender_pearl");
    public static final class_1792 field_8894 = of("blaze_rod");
    public static final class_1792 field_8137 = of("nether_star");

    private static class_1792 of(String path) {
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("minecraft", path));
        return class_2378.method_39197(class_7923.field_41178, key, new class_1792(new class_1792.class_1793().method_63686(key)));
    }
}
