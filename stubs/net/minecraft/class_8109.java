// Stand-in for Minecraft's DamageSources (intermediary class_8109): a plain replacement written from this mod's calls.
package net.minecraft;

public class class_8109 {
    public class_1282 method_48831() {
        return new class_1282("magic");
    }
}
