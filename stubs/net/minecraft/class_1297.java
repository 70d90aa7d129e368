// Stand-in for Minecraft's Entity (intermediary class_1297): a plain replacement written from this mod's calls.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    public final class_1299 type;
    public class_1937 world;
    private class_243 pos = class_243.ZERO;
    public float yaw;
    public float pitch;
    public class_243 velocity = class_243.ZERO;
    public boolean field_6037; // velocityModified
    private final UUID uuid = UUID.randomUUID();
    private final class_2487 data = new class_2487();

    public class_1297(class_1299 type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public float method_17682() {
        return type.height;
    }

    public float getEyeHeight() {
        return type.height * 0.85F;
    }

    public class_243 method_19538() {
        return pos;
    }

    public double method_23317() {
        return pos.field_1352;
    }

    public double method_23318() {
        return pos.field_1351;
    }

    public double method_23321() {
        return pos.field_1350;
    }

    public void method_23327(double x, double y, double z) {
        pos = new class_243(x, y, z);
    }

    public class_2338 method_24515() {
        return class_2338.ofFloored(pos);
    }

    public class_238 getBoundingBox() {
        double half = type.width / 2.0;
        return new class_238(pos.method_1023(half, 0, half), pos.method_1031(half, type.height, half));
    }

    public class_1937 method_37908() {
        return world;
    }

    /**
     * A new factory on each call, where the game returns the world's shared one.
     */
    public class_8109 method_48923() {
        return new class_8109();
    }

    /**
     * Copies only what method_5651 stored; the game also writes position, motion, rotation and
     * UUID.
     */
    public class_2487 method_5647(class_2487 nbt) {
        nbt.values.putAll(data.values);
        return nbt;
    }

    public void method_5651(class_2487 nbt) {
        data.values.putAll(nbt.values);
    }

    public void method_5762(double dx, double dy, double dz) {
        velocity = velocity.method_1031(dx, dy, dz);
    }

    /** The unit look vector: yaw 0 looks towards +z, pitch 90 straight down. */
    public class_243 method_5828(float tickDelta) {
        // tickDelta is ignored here; the game interpolates from the previous tick's rotation.
        double pitchRad = Math.toRadians(pitch);
        double yawRad = Math.toRadians(-yaw);
        return new class_243(Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
    }

    public class_243 method_5836(float tickDelta) {
        return pos.method_1031(0, getEyeHeight(), 0);
    }

    public UUID method_5667() {
        return uuid;
    }

    public String method_5845() {
        return uuid.toString();
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(type.name);
    }

    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        return false;
    }
}
