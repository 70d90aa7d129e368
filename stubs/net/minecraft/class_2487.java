// Stand-in for Minecraft's NbtCompound (string values only) (intermediary class_2487): a plain replacement written from this mod's calls.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2487 {
    public final Map<String, String> values = new LinkedHashMap<>();

    public void method_10582(String key, String value) {
        values.put(key, value);
    }
}
