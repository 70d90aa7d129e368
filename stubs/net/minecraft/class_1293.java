// Stand-in for Minecraft's StatusEffectInstance (intermediary class_1293): a plain replacement written from this mod's calls.
package net.minecraft;

public class class_1293 {
    public final class_1294 effect;
    public final int duration;
    public final int amplifier;

    public class_1293(class_1294 effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }
}
