// Stand-in for Fabric's ClientModInitializer (Fabric Loader): a plain replacement written from this mod's calls.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
