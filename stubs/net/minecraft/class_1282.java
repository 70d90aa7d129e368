// Stand-in for Minecraft's DamageSource (intermediary class_1282): a plain replacement written from this mod's calls.
package net.minecraft;

public class class_1282 {
    public final String name;

    public class_1282(String name) {
        this.name = name;
    }
}
