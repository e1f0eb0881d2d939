// Stand-in for the Fabric loader API: the main entrypoint.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
