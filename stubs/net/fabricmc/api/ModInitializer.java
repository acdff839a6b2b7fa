// Stand-in for Fabric Loader's ModInitializer: the host creates the class named under
// entrypoints.main in fabric.mod.json and calls it once at start.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
