/*
 * A payload with two strings, abilityType and stoneType, on the use_ability channel.
 */
package milalia.networking;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record UseAbilityPayload(String abilityType, String stoneType) implements class_8710 {
    public static final class_8710.class_9154<UseAbilityPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("infinity-gauntlet-t5wyprzn", "use_ability"));
    /**
     * method_56435 takes two codec and getter pairs, written as abilityType then stoneType.
     * Decoding reads them in that same order and passes both to the two-argument constructor, so
     * swapping the pairs would swap the fields.
     */
    public static final class_9139<class_9129, UseAbilityPayload> CODEC = class_9139.method_56435(
            class_9135.field_48554, UseAbilityPayload::abilityType,
            class_9135.field_48554, UseAbilityPayload::stoneType,
            UseAbilityPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
