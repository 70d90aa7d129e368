// Stand-in for Minecraft's VexEntity (intermediary class_1634): a plain replacement written from this mod's calls.
package net.minecraft;

public class class_1634 extends class_1588 {
    public int lifeTicks;

    public class_1634(class_1299 type, class_1937 world) {
        super(type, world);
    }

    public void method_7181(int lifeTicks) {
        this.lifeTicks = lifeTicks;
    }
}
