// Stand-in for Minecraft's PlayerEntity (intermediary class_1657): a plain replacement written from this mod's calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661(this);
    private final class_1702 hungerManager = new class_1702();
    /** The last action-bar message, and every chat message. */
    public class_2561 actionBar;
    public final List<class_2561> chat = new ArrayList<>();

    public class_1657(class_1937 world) {
        super(class_1299.PLAYER, world);
    }

    @Override
    public float getEyeHeight() {
        // The standing value only; the game lowers it when sneaking or swimming.
        return 1.62F;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1702 method_7344() {
        return hungerManager;
    }

    @Override
    public class_1799 method_6118(class_1304 slot) {
        return inventory.getEquipped(slot);
    }

    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        // retainOwnership and the game's throw velocity are both left out.
        class_1542 item = new class_1542(world, stack);
        item.method_23327(method_23317(), method_23318() + getEyeHeight() - 0.3, method_23321());
        world.method_8649(item);
        return item;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        if (overlay) {
            actionBar = message;
        } else {
            chat.add(message);
        }
    }
}
