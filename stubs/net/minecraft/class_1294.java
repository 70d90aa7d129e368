// Stand-in for Minecraft's StatusEffects: each constant is its own effect entry (intermediary class_1294): a plain replacement written from this mod's calls.
package net.minecraft;

public final class class_1294 {
    /**
     * In the game these constants are registered effect entries, not instances of this holder
     * class; here each is only a name, with no registry behind it.
     */
    public static final class_1294 field_5898 = new class_1294("absorption");
    public static final class_1294 field_5899 = new class_1294("poison");
    public static final class_1294 field_5901 = new class_1294("mining_fatigue");
    public static final class_1294 field_5902 = new class_1294("levitation");
    public static final class_1294 field_5903 = new class_1294("hunger");
    public static final class_1294 field_5904 = new class_1294("speed");
    public static final class_1294 field_5905 = new class_1294("invisibility");
    public static final class_1294 field_5906 = new class_1294("slow_falling");
    public static final class_1294 field_5907 = new class_1294("resistance");
    public static final class_1294 field_5909 = new class_1294("slowness");
    public static final class_1294 field_5910 = new class_1294("strength");
    public static final class_1294 field_5911 = new class_1294("weakness");
    public static final class_1294 field_5912 = new class_1294("glowing");
    public static final class_1294 field_5916 = new class_1294("nausea");
    public static final class_1294 field_5918 = new class_1294("fire_resistance");
    public static final class_1294 field_5919 = new class_1294("blindness");
    public static final class_1294 field_5920 = new class_1294("wither");
    public static final class_1294 field_5924 = new class_1294("regeneration");
    public static final class_1294 field_5925 = new class_1294("night_vision");
    public static final class_1294 field_16595 = new class_1294("bad_omen");

    public final String name;

    private class_1294(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
