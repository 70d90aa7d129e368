// Stand-in for Minecraft's ScreenHandlerType (intermediary class_3917): a plain replacement written from this mod's calls.
package net.minecraft;

public class class_3917<T extends class_1703> {
    public final class_3918<T> factory;

    public class_3917(class_3918<T> factory, class_7701 features) {
        this.factory = factory;
    }

    public interface class_3918<T extends class_1703> {
        T create(int syncId, class_1661 playerInventory);
    }
}
