// Stand-in for Fabric's EnvType (Fabric Loader): a plain replacement written from this mod's calls.
package net.fabricmc.api;

public enum EnvType {
    CLIENT, SERVER
}
