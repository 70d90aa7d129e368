// Stand-in for Minecraft's Screen (intermediary class_437): a plain replacement written from this mod's calls.
package net.minecraft;

public class class_437 {
    public final class_2561 field_22785; // title
    public int field_22789; // width
    public int field_22790; // height
    public class_327 field_22793; // textRenderer
    protected class_310 client;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    public void init(class_310 client, int width, int height) {
        this.client = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
    }

    /** Blurs and darkens what lies behind the screen; the blur may be drawn once a frame. */
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        if (context.blurred) {
            throw new IllegalStateException("the blur was drawn twice in one frame");
        }
        context.blurred = true;
        context.method_25294(0, 0, field_22789, field_22790, 0xC0101010);
    }

    /** Draws the background first. */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
    }

    public void removed() {
    }
}
