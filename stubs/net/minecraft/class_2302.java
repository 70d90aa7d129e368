// Stand-in for Minecraft's CropBlock (ages 0 to 7) (intermediary class_2302): a plain replacement written from this mod's calls.
package net.minecraft;

public class class_2302 extends class_2248 {
    public class_2302(String name) {
        super(name, 0.0F);
    }

    public boolean method_9825(class_2680 state) {
        return method_9829(state) >= 7;
    }

    public int method_9829(class_2680 state) {
        return state.age();
    }

    public class_2680 method_9828(int age) {
        return new class_2680(this, age);
    }
}
