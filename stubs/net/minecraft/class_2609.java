// Stand-in for Minecraft's AbstractFurnaceBlockEntity: smelts one item every 200 ticks (intermediary class_2609): a plain replacement written from this mod's calls.
package net.minecraft;

public class class_2609 extends class_2586 {
    public int input;
    public int output;
    public int cookTime;

    public class_2609(int input) {
        this.input = input;
    }

    public static void method_31651(class_3218 world, class_2338 pos, class_2680 state, class_2609 furnace) {
        if (furnace.input > 0 && ++furnace.cookTime >= 200) {
            furnace.cookTime = 0;
            furnace.input--;
            furnace.output++;
        }
    }
}
