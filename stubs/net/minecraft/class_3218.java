// Stand-in for Minecraft's ServerWorld (intermediary class_3218): a plain replacement written from this mod's calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3218 extends class_1937 {
    public final List<class_2398> particles = new ArrayList<>();

    public class_3218() {
        super(false);
    }

    public int method_65096(class_2398 type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(type);
        return count;
    }
}
