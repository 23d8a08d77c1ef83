/*
 * Client entry point; its initializer is empty, so all behavior comes from the common and mixin
 * code.
 */
package io.neb.cursedloot.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class CursedlootClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {

    }
}
