/*
 * Common entry point that declares the mod id and a logger named after it; its initializer does
 * nothing.
 */
package com.valnetia.quickrefill;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QuickRefill implements ModInitializer {
    public static final String MOD_ID = "quick_refill";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
    }
}
