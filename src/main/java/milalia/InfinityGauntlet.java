/*
 * Registers the mod's content and server-side networking once at startup: a gauntlet screen
 * handler type, the gauntlet and six stone items (each under its own key and added to one creative
 * tab), the three payload types and two server receivers. The static fields stay null until
 * onInitialize assigns them, and the creative-tab callback and InfinityGauntletClient read them
 * afterwards. One receiver answers a GUI request by sending OpenGauntletGuiPayload back, which the
 * client turns into a screen. The other takes a stone name and an ability name, checks that the
 * player holds the gauntlet and passes a cooldown check, then calls the matching static ability
 * method.
 */
package milalia;

import milalia.item.InfinityGauntletItem;
import milalia.item.MindStoneItem;
import milalia.item.PowerStoneItem;
import milalia.item.RealityStoneItem;
import milalia.item.SoulStoneItem;
import milalia.item.SpaceStoneItem;
import milalia.item.TimeStoneItem;
import milalia.networking.OpenGauntletGuiPayload;
import milalia.networking.RequestOpenGuiPayload;
import milalia.networking.UseAbilityPayload;
import milalia.screen.InfinityGauntletScreenHandler;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3917;
import net.minecraft.class_5321;
import net.minecraft.class_7701;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InfinityGauntlet implements ModInitializer {
    /**
     * MOD_ID is the namespace of every identifier built here and the logger's name, so changing it
     * changes the ids of all registered items and of the screen handler type, and with them any
     * stored references to those ids.
     */
    public static final String MOD_ID = "infinity-gauntlet-t5wyprzn";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Each item field is assigned from registerItem in onInitialize and is null until then; the
     * creative-tab callback reads these fields, not local copies.
     */
    public static class_1792 INFINITY_GAUNTLET_ITEM;
    public static class_1792 POWER_STONE_ITEM;
    public static class_1792 TIME_STONE_ITEM;
    public static class_1792 SOUL_STONE_ITEM;
    public static class_1792 MIND_STONE_ITEM;
    public static class_1792 SPACE_STONE_ITEM;
    public static class_1792 REALITY_STONE_ITEM;
    /**
     * Set first in onInitialize; InfinityGauntletClient passes it to the screen factory
     * registration, so that client setup depends on this initializer having already run.
     */
    public static class_3917<InfinityGauntletScreenHandler> INFINITY_GAUNTLET_SCREEN_HANDLER_TYPE;

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Infinity Gauntlet Mod!");

        // Registre le ScreenHandlerType
        INFINITY_GAUNTLET_SCREEN_HANDLER_TYPE = class_2378.method_10230(
                class_7923.field_41187,
                class_2960.method_60655(MOD_ID, "infinity_gauntlet_screen"),
                new class_3917<>(InfinityGauntletScreenHandler::new, class_7701.field_40182));

        // Registre les items
        class_2960 gauntletId = class_2960.method_60655(MOD_ID, "milalia");
        // The same key is put on the settings here and again inside registerItem, and it also
        // names the registry entry, so the settings and the entry refer to one id.
        class_5321<class_1792> gauntletKey = class_5321.method_29179(class_7924.field_41197, gauntletId);

        // The gauntlet is registered under the id path "milalia" rather than a name matching its
        // field; that id, not the field name, is what its assets and stored stacks refer to.
        INFINITY_GAUNTLET_ITEM = registerItem(
                gauntletKey,
                settings -> new InfinityGauntletItem(settings.method_7889(1)),
                new class_1792.class_1793().method_63686(gauntletKey).method_7889(1));

        // Each stone repeats the same three steps with its own path; adding a stone takes a new
        // id, key, registerItem call, static field and creative-tab entry.
        class_2960 powerStoneId = class_2960.method_60655(MOD_ID, "power_stone");
        class_5321<class_1792> powerStoneKey = class_5321.method_29179(class_7924.field_41197, powerStoneId);
        POWER_STONE_ITEM = registerItem(
                powerStoneKey,
                settings -> new PowerStoneItem(settings.method_7889(1)),
                new class_1792.class_1793().method_63686(powerStoneKey).method_7889(1));

        class_2960 timeStoneId = class_2960.method_60655(MOD_ID, "time_stone");
        class_5321<class_1792> timeStoneKey = class_5321.method_29179(class_7924.field_41197, timeStoneId);
        TIME_STONE_ITEM = registerItem(
                timeStoneKey,
                settings -> new TimeStoneItem(settings.method_7889(1)),
                new class_1792.class_1793().method_63686(timeStoneKey).method_7889(1));

        class_2960 soulStoneId = class_2960.method_60655(MOD_ID, "soul_stone");
        class_5321<class_1792> soulStoneKey = class_5321.method_29179(class_7924.field_41197, soulStoneId);
        SOUL_STONE_ITEM = registerItem(
                soulStoneKey,
                settings -> new SoulStoneItem(settings.method_7889(1)),
                new class_1792.class_1793().method_63686(soulStoneKey).method_7889(1));

        class_2960 mindStoneId = class_2960.method_60655(MOD_ID, "mind_stone");
        class_5321<class_1792> mindStoneKey = class_5321.method_29179(class_7924.field_41197, mindStoneId);
        MIND_STONE_ITEM = registerItem(
                mindStoneKey,
                settings -> new MindStoneItem(settings.method_7889(1)),
                new class_1792.class_1793().method_63686(mindStoneKey).method_7889(1));

        class_2960 spaceStoneId = class_2960.method_60655(MOD_ID, "space_stone");
        class_5321<class_1792> spaceStoneKey = class_5321.method_29179(class_7924.field_41197, spaceStoneId);
        SPACE_STONE_ITEM = registerItem(
                spaceStoneKey,
                settings -> new SpaceStoneItem(settings.method_7889(1)),
                new class_1792.class_1793().method_63686(spaceStoneKey).method_7889(1));

        class_2960 realityStoneId = class_2960.method_60655(MOD_ID, "reality_stone");
        class_5321<class_1792> realityStoneKey = class_5321.method_29179(class_7924.field_41197, realityStoneId);
        REALITY_STONE_ITEM = registerItem(
                realityStoneKey,
                settings -> new RealityStoneItem(settings.method_7889(1)),
                new class_1792.class_1793().method_63686(realityStoneKey).method_7889(1));

        // Ajoute les items à l'onglet créatif
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
            // The lambda reads the static fields when the event fires, so they must already hold
            // the registered items; entries are added in the order listed here.
            entries.method_45421(INFINITY_GAUNTLET_ITEM);
            entries.method_45421(POWER_STONE_ITEM);
            entries.method_45421(TIME_STONE_ITEM);
            entries.method_45421(SOUL_STONE_ITEM);
            entries.method_45421(MIND_STONE_ITEM);
            entries.method_45421(SPACE_STONE_ITEM);
            entries.method_45421(REALITY_STONE_ITEM);
        });

        // Enregistre les payloads
        PayloadTypeRegistry.playC2S().register(RequestOpenGuiPayload.ID, RequestOpenGuiPayload.CODEC);
        // Each payload id is registered for its direction before either side sends it: two
        // client-to-server requests and the one server-to-client reply that opens the screen.
        PayloadTypeRegistry.playS2C().register(OpenGauntletGuiPayload.ID, OpenGauntletGuiPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(UseAbilityPayload.ID, UseAbilityPayload.CODEC);

        // Enregistre les handlers
        ServerPlayNetworking.registerGlobalReceiver(RequestOpenGuiPayload.ID, (payload, context) -> {
            // The body is handed to the server's executor, so the send and any ability calls run
            // as a server task rather than directly inside the receive callback.
            context.server().execute(() -> {
                try {
                    class_3222 player = context.player();
                    // This path does no gauntlet check; any present player gets an
                    // OpenGauntletGuiPayload, which the client receiver turns into an
                    // InfinityGauntletScreen with sync id 0.
                    if (player != null) {
                        ServerPlayNetworking.send(player, new OpenGauntletGuiPayload());
                    }
                } catch (Exception e) {
                    // Exceptions are logged with the player's name and swallowed, so a failure
                    // ends only this one request.
                    LOGGER.error("Error handling GUI request for " + context.player().method_5477(), e);
                }
            });
        });

        // The payload carries two strings picked on the client from AbilitySelector; nothing runs
        // unless the server also finds the gauntlet in the player's hand.
        ServerPlayNetworking.registerGlobalReceiver(UseAbilityPayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                try {
                    class_3222 player = context.player();
                    if (player != null && InfinityGauntletItem.hasGauntletInHand(player)) {
                        String abilityType = payload.abilityType();
                        String stoneType = payload.stoneType();

                        // The cooldown length depends only on the stone; for example stoneType
                        // "time" with abilityType "time_freeze" uses TIME_STONE_COOLDOWN, while an
                        // unlisted stone such as "void" gets 5000L.
                        long cooldown = switch (stoneType) {
                            case "power" -> AbilityCooldownManager.POWER_STONE_COOLDOWN;
                            case "time" -> AbilityCooldownManager.TIME_STONE_COOLDOWN;
                            case "soul" -> AbilityCooldownManager.SOUL_STONE_COOLDOWN;
                            case "mind" -> AbilityCooldownManager.MIND_STONE_COOLDOWN;
                            case "space" -> AbilityCooldownManager.SPACE_STONE_COOLDOWN;
                            case "reality" -> AbilityCooldownManager.REALITY_STONE_COOLDOWN;
                            default -> 5000L;
                        };

                        // checkAndSetCooldown is passed abilityType, not stoneType, and no ability
                        // method runs unless it returns true; an ability name that matches nothing
                        // below still goes through this call before the dispatch finds no case.
                        if (AbilityCooldownManager.checkAndSetCooldown(player, abilityType, cooldown)) {
                            // Dispatch is a two-level match, stone first and then ability; each
                            // stone accepts exactly three ability names, and any other pair falls
                            // through without running anything or logging.
                            switch (stoneType) {
                                case "power":
                                    switch (abilityType) {
                                        case "super_punch":
                                            PowerStoneAbilities.executeSuperPunch(player);
                                            break;
                                        case "energy_blast":
                                            PowerStoneAbilities.executeEnergyBlast(player);
                                            break;
                                        case "power_surge":
                                            PowerStoneAbilities.executePowerSurge(player);
                                            break;
                                    }
                                    break;

                                case "time":
                                    switch (abilityType) {
                                        case "time_freeze":
                                            TimeStoneAbilities.executeTimeFreeze(player);
                                            break;
                                        case "time_acceleration":
                                            TimeStoneAbilities.executeTimeAcceleration(player);
                                            break;
                                        case "temporal_rewind":
                                            TimeStoneAbilities.executeTemporalRewind(player);
                                            break;
                                    }
                                    break;

                                case "soul":
                                    switch (abilityType) {
                                        case "soul_steal":
                                            SoulStoneAbilities.executeSoulSteal(player);
                                            break;
                                        case "summon_souls":
                                            SoulStoneAbilities.executeSummonSouls(player);
                                            break;
                                        case "soul_shield":
                                            SoulStoneAbilities.executeSoulShield(player);
                                            break;
                                    }
                                    break;

                                case "mind":
                                    switch (abilityType) {
                                        case "mind_control":
                                            MindStoneAbilities.executeMindControl(player);
                                            break;
                                        case "telepathy":
                                            MindStoneAbilities.executeTelepathy(player);
                                            break;
                                        case "mental_blast":
                                            MindStoneAbilities.executeMentalBlast(player);
                                            break;
                                    }
                                    break;

                                case "space":
                                    switch (abilityType) {
                                        case "teleport":
                                            SpaceStoneAbilities.executeTeleport(player);
                                            break;
                                        case "portal_creation":
                                            SpaceStoneAbilities.executePortalCreation(player);
                                            break;
                                        case "spatial_distortion":
                                            SpaceStoneAbilities.executeSpatialDistortion(player);
                                            break;
                                    }
                                    break;

                                case "reality":
                                    switch (abilityType) {
                                        case "reality_warp":
                                            RealityStoneAbilities.executeRealityWarp(player);
                                            break;
                                        case "matter_manipulation":
                                            RealityStoneAbilities.executeMatterManipulation(player);
                                            break;
                                        case "illusion_creation":
                                            RealityStoneAbilities.executeIllusionCreation(player);
                                            break;
                                    }
                                    break;
                            }
                        }
                    }
                } catch (Exception e) {
                    LOGGER.error("Error handling ability usage for " + context.player().method_5477(), e);
                }
            });
        });
    }

    /**
     * Builds the item through the factory from settings carrying the key, registers it under that
     * key and returns the registered item typed as T, so each caller gets its concrete item class
     * back while storing it in a class_1792 field.
     */
    private static <T extends class_1792> T registerItem(class_5321<class_1792> key, Function<class_1792.class_1793, T> factory,
            class_1792.class_1793 settings) {
        // The factory receives the settings only after the key has been applied, because each
        // call-site lambda adjusts the settings further and then constructs the item from them.
        return class_2378.method_39197(class_7923.field_41178, key, factory.apply(settings.method_63686(key)));
    }
}
