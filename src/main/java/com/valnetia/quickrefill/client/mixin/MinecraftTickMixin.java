/*
 * Injects at the tail of class_310's tick method and hands the instance to
 * HotbarRefillHandler.tick, so the refill check runs once per tick, after that tick's own work.
 */
package com.valnetia.quickrefill.client.mixin;

import com.valnetia.quickrefill.client.refill.HotbarRefillHandler;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_310.class)
public abstract class MinecraftTickMixin {
	@Inject(method = "tick", at = @At("TAIL"))
	private void quickRefill$afterClientTick(CallbackInfo callbackInfo) {
		// Casting through Object is needed because the mixin class is not a subtype of class_310
		// at compile time.
		HotbarRefillHandler.tick((class_310) (Object) this);
	}
}
