// Stand-in for Minecraft's ItemStack (intermediary class_1799): a plain replacement written from this mod's calls.
package net.minecraft;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.AIR, 0); // EMPTY

    private final class_1792 item;
    private int count;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item.method_8389();
        this.count = count;
    }

    /** An empty stack holds air, as in the game. */
    public class_1792 method_7909() {
        return method_7960() ? class_1802.AIR : item;
    }

    public boolean method_7960() {
        return item == class_1802.AIR || count <= 0;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public class_1799 method_7972() {
        return method_7960() ? field_8037 : new class_1799(item, count);
    }

    public class_2561 method_7964() {
        return class_2561.method_43470(method_7909().name());
    }

    @Override
    public String toString() {
        return method_7947() + " " + method_7909().key.value();
    }
}
