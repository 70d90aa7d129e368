// Stand-in for Minecraft's Blocks (intermediary class_2246): a plain replacement written from this mod's calls.
package net.minecraft;

public class class_2246 {
    /**
     * These blocks are never registered, unlike the game's Blocks, which adds each to the block
     * registry.
     */
    public static final class_2248 field_10124 = new class_2248("air", 0.0F); // AIR
    public static final class_2248 field_10201 = new class_2248("diamond_block", 5.0F);
    public static final class_2248 field_10234 = new class_2248("emerald_block", 5.0F);
    public static final class_2248 field_10205 = new class_2248("gold_block", 3.0F);
    public static final class_2248 field_10085 = new class_2248("iron_block", 5.0F);
    public static final class_2248 field_22108 = new class_2248("netherite_block", 50.0F);
    public static final class_2248 field_10540 = new class_2248("obsidian", 50.0F);
    public static final class_2248 field_10171 = new class_2248("glowstone", 0.3F);
    public static final class_2248 field_10174 = new class_2248("sea_lantern", 0.3F);
    public static final class_2248 field_10327 = new class_2248("beacon", 3.0F);
    public static final class_2248 STONE = new class_2248("stone", 1.5F);
    public static final class_2248 BEDROCK = new class_2248("bedrock", -1.0F);
    public static final class_2248 OAK_LOG = new class_2248("oak_log", 2.0F);
    public static final class_2248 OAK_LEAVES = new class_2248("oak_leaves", 0.2F);
    public static final class_2248 FURNACE = new class_2248("furnace", 3.5F);
    public static final class_2302 WHEAT = new class_2302("wheat");
    public static final class_2473 OAK_SAPLING = new class_2473("oak_sapling");
}
