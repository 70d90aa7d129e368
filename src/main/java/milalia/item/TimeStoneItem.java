/*
 * Defines the Time Stone item, the only stone type that code in this program checks for.
 * TimeStoneAbilities.hasTimeStone searches the inventory for any stack whose item is an instance
 * of this class. The tooltip is a fixed seven-line block that ignores the stack, the context and
 * the tooltip type.
 */
package milalia.item;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

public class TimeStoneItem extends class_1792 {
    public TimeStoneItem(class_1792.class_1793 settings) {
        // Settings pass through method_7889(1) before the superclass receives them.
        super(settings.method_7889(1));
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        // Returns true unconditionally, for any stack.
        return true;
    }
    
    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        // The title alone combines two formats via method_27695.
        textConsumer.accept(class_2561.method_43470("Time Stone").method_27695(class_124.field_1060, class_124.field_1067));
        textConsumer.accept(class_2561.method_43470("Grants control over the flow of time").method_27692(class_124.field_1080));
        textConsumer.accept(class_2561.method_43470(""));
        textConsumer.accept(class_2561.method_43470("Abilities when equipped in Gauntlet:").method_27692(class_124.field_1065));
        // The three entries match by name executeTimeFreeze, executeTimeAcceleration and
        // executeTemporalRewind in TimeStoneAbilities. The key letters appear only in this text.
        textConsumer.accept(class_2561.method_43470("• K - Time Freeze (slows nearby entities)").method_27692(class_124.field_1054));
        textConsumer.accept(class_2561.method_43470("• L - Time Acceleration (speeds up crops/furnaces)").method_27692(class_124.field_1054));
        textConsumer.accept(class_2561.method_43470("• M - Temporal Rewind (heals and removes debuffs)").method_27692(class_124.field_1054));
    }
}
