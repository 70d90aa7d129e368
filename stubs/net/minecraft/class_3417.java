// Stand-in for Minecraft's SoundEvents: distinct sound events (intermediary class_3417): a plain replacement written from this mod's calls.
package net.minecraft;

/**
 * Each sound event here is a bare object told apart only by identity, unlike Minecraft's, where
 * each one carries an identifier and is registered.
 */
public class class_3417 {
    public static final class_6880<class_3414> field_15152 = new class_6880<>(new class_3414());
    public static final class_6880<class_3414> field_14725 = new class_6880<>(new class_3414());
    public static final class_3414 field_14627 = new class_3414();
    public static final class_3414 field_14671 = new class_3414();
    public static final class_3414 field_14703 = new class_3414();
    public static final class_3414 field_14792 = new class_3414();
    public static final class_3414 field_14802 = new class_3414();
    public static final class_3414 field_14812 = new class_3414();
    public static final class_3414 field_14858 = new class_3414();
    public static final class_3414 field_14865 = new class_3414();
    public static final class_3414 field_14879 = new class_3414();
    public static final class_3414 field_14964 = new class_3414();
    public static final class_3414 field_14981 = new class_3414();
    public static final class_3414 field_21949 = new class_3414();
}
