// Stand-in for Minecraft's DrawContext: records what is drawn, draws nothing (intermediary class_332): a plain replacement written from this mod's calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public record Drawn(class_2561 text, int x, int y, int color) {
    }

    public final List<int[]> fills = new ArrayList<>();
    public final List<Drawn> texts = new ArrayList<>();
    public final List<class_1799> items = new ArrayList<>();
    /** Added to every coordinate, as a translated matrix would. */
    public int offsetX, offsetY;
    /** Set once the screen's blur is drawn in this frame. */
    public boolean blurred;

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        fills.add(new int[] {x1 + offsetX, y1 + offsetY, x2 + offsetX, y2 + offsetY, color});
    }

    public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        texts.add(new Drawn(text, x + offsetX, y + offsetY, color));
        return x + textRenderer.method_1727(text.getString());
    }

    public void drawItem(class_1799 stack, int x, int y) {
        items.add(stack);
    }
}
