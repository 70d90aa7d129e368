/*
 * A one-string payload on the space_stone_ability channel. The string is encoded and decoded as
 * its only field.
 */
package milalia.networking;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record SpaceStoneAbilityPayload(String abilityType) implements class_8710 {
    public static final class_8710.class_9154<SpaceStoneAbilityPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("infinity-gauntlet-t5wyprzn", "space_stone_ability"));
    /**
     * The codec combines a String field codec, the abilityType getter and the constructor. A
     * decoded message becomes a new record holding that string.
     */
    public static final class_9139<class_9129, SpaceStoneAbilityPayload> CODEC = class_9139.method_56434(
            class_9135.field_48554, SpaceStoneAbilityPayload::abilityType,
            SpaceStoneAbilityPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
