/*
 * Defines the Space Stone item, following the same pattern as the other stones. Its fixed
 * seven-line tooltip gives a name, a description, a blank line, a heading and three ability
 * entries. None of it depends on the stack, the context or the tooltip type, and the named
 * abilities exist only as tooltip text in this class.
 */
package milalia.item;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

public class SpaceStoneItem extends class_1792 {
    public SpaceStoneItem(class_1792.class_1793 settings) {
        // Settings pass through method_7889(1) before the superclass sees them.
        super(settings.method_7889(1));
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        // Returns true for every stack without inspecting it.
        return true;
    }
    
    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        // Only the title takes two formats, via method_27695.
        textConsumer.accept(class_2561.method_43470("Space Stone").method_27695(class_124.field_1078, class_124.field_1067));
        textConsumer.accept(class_2561.method_43470("Grants mastery over space and teleportation").method_27692(class_124.field_1080));
        textConsumer.accept(class_2561.method_43470(""));
        textConsumer.accept(class_2561.method_43470("Abilities when equipped in Gauntlet:").method_27692(class_124.field_1065));
        // The three ability lines here use field_1075, whereas the other stones use field_1054 for
        // theirs.
        textConsumer.accept(class_2561.method_43470("• I - Teleport (instant travel to target location)").method_27692(class_124.field_1075));
        textConsumer.accept(class_2561.method_43470("• U - Portal Creation (create temporary portals)").method_27692(class_124.field_1075));
        textConsumer.accept(class_2561.method_43470("• Y - Spatial Distortion (pull entities towards you)").method_27692(class_124.field_1075));
    }
}
