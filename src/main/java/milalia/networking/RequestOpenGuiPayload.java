/*
 * An empty payload on the request_open_gui channel, used purely as a signal with no data attached.
 */
package milalia.networking;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record RequestOpenGuiPayload() implements class_8710 {
    public static final class_8710.class_9154<RequestOpenGuiPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("infinity-gauntlet-t5wyprzn", "request_open_gui"));
    /**
     * Because the record has no fields to transmit, the codec is made from a single prebuilt
     * instance.
     */
    public static final class_9139<class_9129, RequestOpenGuiPayload> CODEC = class_9139.method_56431(new RequestOpenGuiPayload());

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
