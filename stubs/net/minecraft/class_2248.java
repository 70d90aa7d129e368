// Stand-in for Minecraft's Block (intermediary class_2248): a plain replacement written from this mod's calls.
package net.minecraft;

public class class_2248 {
    public final String name;
    /** Negative hardness means the block cannot be broken. */
    public final float hardness;

    public class_2248(String name, float hardness) {
        this.name = name;
        this.hardness = hardness;
    }

    public class_2680 method_9564() {
        return new class_2680(this, 0);
    }

    @Override
    public String toString() {
        return name;
    }
}
