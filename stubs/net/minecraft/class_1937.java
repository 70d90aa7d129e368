// Stand-in for Minecraft's World: blocks, block entities and entities in maps and a list (intermediary class_1937): a plain replacement written from this mod's calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1937 implements class_1922 {
    public final class_5819 field_9229 = new class_5819(); // random
    public final boolean field_9236; // isClient
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    public final List<class_1297> entities = new ArrayList<>();
    public final List<class_3414> sounds = new ArrayList<>();

    public class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        if (state.method_26215()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        return true;
    }

    /** The block becomes air; the game would drop its item, which no job here reads. */
    public boolean method_8651(class_2338 pos, boolean drop, class_1297 breakingEntity) {
        if (method_8320(pos).method_26215()) {
            return false;
        }
        blockEntities.remove(pos);
        return method_8501(pos, class_2246.field_10124.method_9564());
    }

    /** Walks from start to end in steps of 1/64 block and hits the first block that is not air. */
    public class_3965 method_17742(class_3959 context) {
        class_243 step = context.end.method_1020(context.start);
        int steps = (int) Math.ceil(step.length() * 64);
        for (int i = 0; i <= steps; i++) {
            class_2338 pos = class_2338.ofFloored(context.start.method_1019(step.method_1021(steps == 0 ? 0 : (double) i / steps)));
            if (!method_8320(pos).method_26215()) {
                return new class_3965(class_239.class_240.field_1332, pos);
            }
        }
        return new class_3965(class_239.class_240.field_1333, class_2338.ofFloored(context.end));
    }

    public List<class_1297> method_8335(class_1297 except, class_238 box) {
        List<class_1297> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (entity != except && entity.getBoundingBox().intersects(box)) {
                found.add(entity);
            }
        }
        return found;
    }

    public boolean method_8649(class_1297 entity) {
        entity.world = this;
        return entities.add(entity);
    }

    public void method_43128(class_1657 player, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound);
    }

    public void method_60511(class_1657 player, double x, double y, double z, class_6880<class_3414> sound, class_3419 category, float volume, float pitch) {
        method_43128(player, x, y, z, sound.comp_349(), category, volume, pitch);
    }
}
