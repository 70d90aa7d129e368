// Stand-in for Minecraft's BlockPos (intermediary class_2338): a plain replacement written from this mod's calls.
package net.minecraft;

public record class_2338(int method_10263, int method_10264, int method_10260) {
    public static class_2338 ofFloored(class_243 v) {
        return new class_2338((int) Math.floor(v.field_1352), (int) Math.floor(v.field_1351), (int) Math.floor(v.field_1350));
    }

    public class_2338 method_10069(int dx, int dy, int dz) {
        return new class_2338(method_10263 + dx, method_10264 + dy, method_10260 + dz);
    }

    public class_2338 method_10084() {
        return method_10069(0, 1, 0);
    }
}
