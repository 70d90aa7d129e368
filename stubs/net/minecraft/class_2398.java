// Stand-in for Minecraft's ParticleTypes: distinct particle types (intermediary class_2398): a plain replacement written from this mod's calls.
package net.minecraft;

public final class class_2398 {
    public static final class_2398 field_11207 = new class_2398();
    public static final class_2398 field_11211 = new class_2398();
    public static final class_2398 field_11214 = new class_2398(); // PORTAL
    public static final class_2398 field_11215 = new class_2398();
    public static final class_2398 field_11216 = new class_2398();
    public static final class_2398 field_11236 = new class_2398(); // EXPLOSION
    public static final class_2398 field_11237 = new class_2398();
    public static final class_2398 field_11249 = new class_2398(); // WITCH
    public static final class_2398 field_22246 = new class_2398();
    public static final class_2398 field_23114 = new class_2398(); // SOUL
    public static final class_2398 field_23190 = new class_2398(); // REVERSE_PORTAL
    public static final class_2398 field_29644 = new class_2398();
}
