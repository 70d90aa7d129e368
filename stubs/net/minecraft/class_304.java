// Stand-in for Minecraft's KeyBinding: counts presses (intermediary class_304): a plain replacement written from this mod's calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    public static final List<class_304> REGISTERED = new ArrayList<>();

    public final String translationKey;
    public final int keyCode;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int keyCode, String category) {
        this.translationKey = translationKey;
        this.keyCode = keyCode;
    }

    /** A key pressed on the keyboard counts once on every registered binding to it. */
    public static void onKeyPressed(int keyCode) {
        for (class_304 binding : REGISTERED) {
            if (binding.keyCode == keyCode) {
                binding.timesPressed++;
            }
        }
    }

    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }
}
