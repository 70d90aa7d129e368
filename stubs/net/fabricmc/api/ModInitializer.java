// Stand-in for Fabric's ModInitializer (Fabric Loader): a plain replacement written from this mod's calls.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
