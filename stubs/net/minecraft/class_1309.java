// Stand-in for Minecraft's LivingEntity (intermediary class_1309): a plain replacement written from this mod's calls.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    private float health = 20.0F;
    public float maxHealth = 20.0F;
    public final Map<class_1294, class_1293> effects = new LinkedHashMap<>();

    public class_1309(class_1299 type, class_1937 world) {
        super(type, world);
    }

    public float method_6032() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0.0F, Math.min(maxHealth, health));
    }

    public float method_6063() {
        return maxHealth;
    }

    public void method_6025(float amount) {
        setHealth(health + amount);
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        // No armour, resistance or invulnerability ticks apply, and it always returns true.
        setHealth(health - amount);
        return true;
    }

    public boolean method_6092(class_1293 effect) {
        // Replaces any entry outright; the game keeps the stronger or longer effect.
        effects.put(effect.effect, effect);
        return true;
    }

    public boolean method_6016(class_1294 effect) {
        return effects.remove(effect) != null;
    }

    public class_1799 method_6118(class_1304 slot) {
        return class_1799.field_8037;
    }

    public class_1799 method_6047() {
        return method_6118(class_1304.MAINHAND);
    }

    public class_1799 method_6079() {
        return method_6118(class_1304.OFFHAND);
    }

    public boolean method_6082(double x, double y, double z, boolean particleEffects) {
        method_23327(x, y, z);
        return true;
    }
}
