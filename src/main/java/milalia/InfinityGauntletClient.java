package milalia;

import milalia.item.InfinityGauntletItem;
import milalia.networking.OpenGauntletGuiPayload;
import milalia.networking.RequestOpenGuiPayload;
import milalia.networking.UseAbilityPayload;
import milalia.screen.InfinityGauntletScreen;
import milalia.screen.InfinityGauntletScreenHandler;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_3929;

import org.lwjgl.glfw.GLFW;

/**
 * Client-only entry point. It registers the screen factory, the HUD overlay, four key bindings,
 * the tick listener that reads them, and the open-GUI receiver.
 */
@Environment(EnvType.CLIENT)
public class InfinityGauntletClient implements ClientModInitializer {
	
	/**
	 * These are assigned in onInitializeClient before the tick listener is registered, so the
	 * listener never reads them as null.
	 */
	private static class_304 openGauntletKey;
	private static class_304 useAbilityKey;
	private static class_304 scrollUpKey;
	private static class_304 scrollDownKey;
	
	@Override
	public void onInitializeClient() {
		// This uses the screen handler type assigned by the common initializer, so that one must
		// be registered first.
		class_3929.method_17542(InfinityGauntlet.INFINITY_GAUNTLET_SCREEN_HANDLER_TYPE, InfinityGauntletScreen::new);
		
		// Enregistre le HUD overlay pour la barre d'abilités
		AbilityHudOverlay.register();
		
		// Enregistre la touche B pour ouvrir l'interface du gantelet
		openGauntletKey = KeyBindingHelper.registerKeyBinding(new class_304(
				"key.infinity_gauntlet.open_gui", // Nom de la traduction
				class_3675.class_307.field_1668, // Type de touche
				GLFW.GLFW_KEY_B, // Touche B
				"category.infinity_gauntlet" // Catégorie
		));
		
		// Enregistre la touche G pour utiliser l'abilité
		useAbilityKey = KeyBindingHelper.registerKeyBinding(new class_304(
				"key.infinity_gauntlet.use_ability", // Nom de la traduction
				class_3675.class_307.field_1668, // Type de touche
				GLFW.GLFW_KEY_G, // Touche G
				"category.infinity_gauntlet" // Catégorie
		));
		
		// Enregistre les touches pour défiler entre les abilités
		scrollUpKey = KeyBindingHelper.registerKeyBinding(new class_304(
				"key.infinity_gauntlet.scroll_up", // Nom de la traduction
				class_3675.class_307.field_1668, // Type de touche
				GLFW.GLFW_KEY_C, // Touche C
				"category.infinity_gauntlet" // Catégorie
		));
		
		scrollDownKey = KeyBindingHelper.registerKeyBinding(new class_304(
				"key.infinity_gauntlet.scroll_down", // Nom de la traduction
				class_3675.class_307.field_1668, // Type de touche
				GLFW.GLFW_KEY_V, // Touche V
				"category.infinity_gauntlet" // Catégorie
		));
		
		// Enregistre l'événement de tick pour détecter l'appui sur les touches
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// There is no player outside a world, and every check below needs one.
			if (client.field_1724 == null) return;
			
			// Gère l'ouverture de l'interface
			if (openGauntletKey.method_1436()) {
				// Every key acts only while a gauntlet is in hand. For ability use, the server
				// checks this again.
				if (InfinityGauntletItem.hasGauntletInHand(client.field_1724)) {
					ClientPlayNetworking.send(new RequestOpenGuiPayload());
				}
			}
			
			// Gère l'utilisation de l'abilité
			if (useAbilityKey.method_1436()) {
				if (InfinityGauntletItem.hasGauntletInHand(client.field_1724)) {
					// A null current ability sends nothing. The ability type goes first and the
					// stone type second, matching how the server reads abilityType and stoneType.
					AbilitySelector.AbilityInfo currentAbility = AbilitySelector.getCurrentAbility();
					if (currentAbility != null) {
						ClientPlayNetworking.send(new UseAbilityPayload(currentAbility.type, currentAbility.stoneType));
					}
				}
			}
			
			// Gère le défilement vers le haut
			if (scrollUpKey.method_1436()) {
				// Scrolling changes only the local selection, shown on the action bar, and sends no packet.
				if (InfinityGauntletItem.hasGauntletInHand(client.field_1724)) {
					AbilitySelector.scrollUp();
					client.field_1724.method_7353(AbilitySelector.getAbilityDisplayText(), true);
				}
			}
			
			// Gère le défilement vers le bas
			if (scrollDownKey.method_1436()) {
				if (InfinityGauntletItem.hasGauntletInHand(client.field_1724)) {
					AbilitySelector.scrollDown();
					client.field_1724.method_7353(AbilitySelector.getAbilityDisplayText(), true);
				}
			}
		});
		
		// Enregistre le handler d'ouverture de l'interface
		ClientPlayNetworking.registerGlobalReceiver(OpenGauntletGuiPayload.ID, (payload, context) -> {
			// The payload has no fields, so everything is built on the client.
			context.client().execute(() -> {
				class_310 client = context.client();
				if (client.field_1724 != null) {
					// Crée le screen handler et ouvre l'interface
					InfinityGauntletScreenHandler screenHandler = new InfinityGauntletScreenHandler(0, client.field_1724.method_31548());
					client.method_1507(new InfinityGauntletScreen(screenHandler, client.field_1724.method_31548(), class_2561.method_43470("Infinity Gauntlet")));
				}
			});
		});
	}
}
