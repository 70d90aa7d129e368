// Stand-in for Minecraft's Item (intermediary class_1792): a plain replacement written from this mod's calls.
package net.minecraft;

import java.util.function.Consumer;

public class class_1792 implements class_1935 {
    public final int maxCount;
    public final class_5321<class_1792> key;

    public class_1792(class_1793 settings) {
        this.maxCount = settings.maxCount;
        this.key = settings.key;
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    public boolean method_7886(class_1799 stack) {
        // Always false; the game also glows for enchanted stacks or a glint override.
        return false;
    }

    public class_1799 method_7854() {
        return new class_1799(this);
    }

    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1269.field_5811;
    }

    public void method_67187(class_1799 stack, class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
    }

    /** The name from the identifier's path: "golden_apple" reads "Golden Apple". */
    public String name() {
        // The game names items through translation keys, not from the path.
        StringBuilder name = new StringBuilder();
        for (String word : key.value().path().split("_")) {
            name.append(name.length() > 0 ? " " : "").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return name.toString();
    }

    public static class class_1793 {
        private int maxCount = 64;
        private class_5321<class_1792> key;

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public class_1793 method_63686(class_5321<class_1792> key) {
            this.key = key;
            return this;
        }
    }

    public interface class_9635 {
    }
}
