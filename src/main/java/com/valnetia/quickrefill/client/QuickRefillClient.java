/*
 * Client-side Fabric entry point whose initializer does no work, registers nothing and holds no
 * state.
 */
package com.valnetia.quickrefill.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Clientseitige Initialisierung für Quick Refill.
 */
@Environment(EnvType.CLIENT)
public class QuickRefillClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
	}
}
