package com.melvira;

import net.fabricmc.api.ModInitializer;

public class Melvira implements ModInitializer {
    /**
     * Common-side entry point; it does nothing, and all behaviour is wired from the client
     * initializer.
     */
    @Override
    public void onInitialize() {
        // Nothing to set up on the common side; everything lives in MelviraClient.
    }
}
