// Stand-in for Minecraft's PacketCodecs (intermediary class_9135): a plain replacement written from this mod's calls.
package net.minecraft;

public class class_9135 {
    public static final class_9139<class_9129, String> field_48554 = class_9139.of(class_9129::writeString, class_9129::readString); // STRING
    public static final class_9139<class_9129, Integer> field_48550 = class_9139.of(class_9129::writeVarInt, class_9129::readVarInt); // VAR_INT
}
