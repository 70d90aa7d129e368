// Stand-in for Minecraft's SaplingBlock (two stages, then a tree) (intermediary class_2473): a plain replacement written from this mod's calls.
package net.minecraft;

public class class_2473 extends class_2248 {
    public class_2473(String name) {
        super(name, 0.0F);
    }

    /** Stage 0 becomes stage 1; a sapling at stage 1 grows into a trunk of four logs under leaves. */
    public void method_9652(class_3218 world, class_5819 random, class_2338 pos, class_2680 state) {
        if (state.age() == 0) {
            world.method_8501(pos, new class_2680(this, 1));
            return;
        }
        for (int y = 0; y < 4; y++) {
            world.method_8501(pos.method_10069(0, y, 0), class_2246.OAK_LOG.method_9564());
        }
        world.method_8501(pos.method_10069(0, 4, 0), class_2246.OAK_LEAVES.method_9564());
    }
}
