// Stand-in for Minecraft's BlockState: a block and its age, the one property the mod reads (intermediary class_2680): a plain replacement written from this mod's calls.
package net.minecraft;

public record class_2680(class_2248 method_26204, int age) {
    public boolean method_26215() {
        return method_26204 == class_2246.field_10124;
    }

    public float method_26214(class_1922 world, class_2338 pos) {
        return method_26204.hardness;
    }
}
