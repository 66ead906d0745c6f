/*
 * Client entry point that hands all setup to HitTracker.register, so its commands, keybind and
 * handlers are installed once at startup.
 */
package com.melvira;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class MelviraClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Client-only: registers commands, keybind and event handlers.
        HitTracker.register();
    }
}
