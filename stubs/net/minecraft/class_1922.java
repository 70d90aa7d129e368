// Stand-in for Minecraft's BlockView (intermediary class_1922): a plain replacement written from this mod's calls.
package net.minecraft;

public interface class_1922 {
    class_2680 method_8320(class_2338 pos);
}
