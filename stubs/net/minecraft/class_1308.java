// Stand-in for Minecraft's MobEntity (intermediary class_1308): a plain replacement written from this mod's calls.
package net.minecraft;

public class class_1308 extends class_1309 {
    private class_1309 target;

    public class_1308(class_1299 type, class_1937 world) {
        super(type, world);
    }

    public void method_5980(class_1309 target) {
        this.target = target;
    }

    public class_1309 method_5968() {
        return target;
    }
}
