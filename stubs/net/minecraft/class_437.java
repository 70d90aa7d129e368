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

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(0, 0, field_22789, field_22790, 0xC0101010);
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    }

    public void removed() {
    }
}
