// Stand-in for Minecraft's RegistryByteBuf: bytes written in order and read back in order (intermediary class_9129): a plain replacement written from this mod's calls.
package net.minecraft;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public class class_9129 {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private byte[] in;
    private int readIndex;

    public void writeVarInt(int value) {
        while ((value & ~0x7F) != 0) {
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value);
    }

    public int readVarInt() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            int b = readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
    }

    public void writeString(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeVarInt(bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    public String readString() {
        int length = readVarInt();
        String value = new String(bytes(), readIndex, length, StandardCharsets.UTF_8);
        readIndex += length;
        return value;
    }

    public int readableBytes() {
        return bytes().length - readIndex;
    }

    private int readByte() {
        return bytes()[readIndex++];
    }

    /**
     * Reads use a copy taken at the first read, so anything written after that is never read,
     * unlike a Netty buffer.
     */
    private byte[] bytes() {
        if (in == null) {
            in = out.toByteArray();
        }
        return in;
    }
}
