// Stand-in for Minecraft's EntityType: the size of a kind of entity (intermediary class_1299): a plain replacement written from this mod's calls.
package net.minecraft;

public class class_1299 {
    public static final class_1299 field_6059 = new class_1299("vex", 0.4F, 0.8F); // VEX
    public static final class_1299 PLAYER = new class_1299("player", 0.6F, 1.8F);
    public static final class_1299 ZOMBIE = new class_1299("zombie", 0.6F, 1.95F);
    public static final class_1299 SKELETON = new class_1299("skeleton", 0.6F, 1.99F);
    public static final class_1299 COW = new class_1299("cow", 0.9F, 1.4F);
    public static final class_1299 ITEM = new class_1299("item", 0.25F, 0.25F);

    public final String name;
    public final float width;
    public final float height;

    public class_1299(String name, float width, float height) {
        this.name = name;
        this.width = width;
        this.height = height;
    }
}
