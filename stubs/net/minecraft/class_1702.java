// Stand-in for Minecraft's HungerManager (intermediary class_1702): a plain replacement written from this mod's calls.
package net.minecraft;

public class class_1702 {
    public int foodLevel = 20;
    public float saturation = 5.0F;

    public void method_7585(int food, float saturationModifier) {
        foodLevel = Math.min(20, foodLevel + food);
        saturation = Math.min(foodLevel, saturation + food * saturationModifier * 2.0F);
    }
}
