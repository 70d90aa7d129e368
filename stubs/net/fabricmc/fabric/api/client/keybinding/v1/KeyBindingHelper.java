// Stand-in for Fabric's KeyBindingHelper (Fabric API): a plain replacement written from this mod's calls.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;

public class KeyBindingHelper {
    /** Only registered bindings receive key presses. */
    public static class_304 registerKeyBinding(class_304 binding) {
        class_304.REGISTERED.add(binding);
        return binding;
    }
}
