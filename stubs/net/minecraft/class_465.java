// Stand-in for Minecraft's HandledScreen: a panel around a screen handler (intermediary class_465): a plain replacement written from this mod's calls.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
    protected int field_2779 = 166; // backgroundHeight
    protected int field_2792 = 176; // backgroundWidth
    protected final class_2561 field_29347 = class_2561.method_43470("Inventory"); // playerInventoryTitle
    public final T field_2797; // handler

    protected class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = handler;
    }

    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    protected void method_2388(class_332 context, int mouseX, int mouseY) {
        context.method_51439(field_22793, field_22785, 8, 6, 0x404040, false);
    }

    protected void method_2380(class_332 context, int x, int y) {
    }

    /** The screen's background, then the panel's. */
    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25420(context, mouseX, mouseY, delta);
        method_2389(context, delta, mouseX, mouseY);
    }

    /** The backgrounds, each slot's stack, then the foreground shifted to the panel's corner. */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        int x = (field_22789 - field_2792) / 2;
        int y = (field_22790 - field_2779) / 2;
        super.method_25394(context, mouseX, mouseY, delta);
        for (class_1735 slot : field_2797.field_7761) {
            if (slot.method_7681()) {
                context.drawItem(slot.method_7677(), x + slot.x, y + slot.y);
            }
        }
        context.offsetX += x;
        context.offsetY += y;
        method_2388(context, mouseX - x, mouseY - y);
        context.offsetX -= x;
        context.offsetY -= y;
    }

    @Override
    public void removed() {
        field_2797.method_7595(client.field_1724);
    }
}
