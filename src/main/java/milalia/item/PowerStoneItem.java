/*
 * Defines the Power Stone item, with the same structure as the other stone items. A fixed
 * seven-line tooltip lists its name, a description, a blank line, a heading and three ability
 * entries. The text never depends on the stack, the context or the tooltip type, and the abilities
 * named exist only as text in this class.
 */
package milalia.item;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

public class PowerStoneItem extends class_1792 {
    public PowerStoneItem(class_1792.class_1793 settings) {
        // Settings pass through method_7889(1) before the superclass sees them, as for every
        // stone.
        super(settings.method_7889(1));
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        // Returns true for every stack without inspecting it.
        return true;
    }
    
    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        // The title is the only line built with two formats (field_1064 and field_1067). Each
        // later line gets one format.
        textConsumer.accept(class_2561.method_43470("Power Stone").method_27695(class_124.field_1064, class_124.field_1067));
        textConsumer.accept(class_2561.method_43470("Grants incredible strength and energy manipulation").method_27692(class_124.field_1080));
        // The empty literal makes a blank line separating the description from the ability
        // heading.
        textConsumer.accept(class_2561.method_43470(""));
        textConsumer.accept(class_2561.method_43470("Abilities when equipped in Gauntlet:").method_27692(class_124.field_1065));
        textConsumer.accept(class_2561.method_43470("• G - Super Punch (destroys blocks)").method_27692(class_124.field_1054));
        textConsumer.accept(class_2561.method_43470("• H - Energy Blast (damages entities)").method_27692(class_124.field_1054));
        textConsumer.accept(class_2561.method_43470("• J - Power Surge (temporary strength boost)").method_27692(class_124.field_1054));
    }
}
