// Stand-in for Minecraft's Text (literal text with its formatting) (intermediary class_2561): a plain replacement written from this mod's calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class class_2561 {
    private final String string;
    public final List<class_124> formatting = new ArrayList<>();

    private class_2561(String string) {
        this.string = string;
    }

    public static class_2561 method_43470(String string) {
        return new class_2561(string);
    }

    public class_2561 method_27692(class_124 formatting) {
        this.formatting.add(formatting);
        return this;
    }

    public class_2561 method_27695(class_124... formattings) {
        this.formatting.addAll(Arrays.asList(formattings));
        return this;
    }

    public String getString() {
        return string;
    }

    @Override
    public String toString() {
        return string;
    }
}
