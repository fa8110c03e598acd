/*
 * Each ready tick, compares the selected hotbar slot against a snapshot taken on the previous
 * tick. When the stack there has gone, it finds the largest matching stack elsewhere in the
 * player's inventory and swaps it in through client.field_1761.method_2906. A stack has gone when
 * the slot is now empty, or, for items listed by canRefillAfterUse, when the slot holds something
 * different. The snapshot and cooldown are shared static state: tick refreshes the snapshot after
 * each check, clears it after a swap, and resets everything whenever ready fails.
 */
package com.valnetia.quickrefill.client.refill;

import java.util.Comparator;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_746;

/**
 * Swaps a new stack into the selected hotbar slot shortly after the previous stack is consumed.
 */
@Environment(EnvType.CLIENT)
public final class HotbarRefillHandler {
	/** Ticks to wait after a refill before checking again. */
	private static final int REFILL_COOLDOWN_TICKS = 4;

	/**
	 * Holds class_1799.field_8037 when no snapshot exists, which makes both refill paths return
	 * false.
	 */
	private static class_1799 previousSelectedStack = class_1799.field_8037;
	/**
	 * -1 marks no snapshot; both refill paths require this to equal the currently selected index.
	 */
	private static int previousSelectedSlot = -1;
	/**
	 * Counts down by one per ready tick after a swap; resetSnapshot zeroes it.
	 */
	private static int cooldownTicks = 0;

	private HotbarRefillHandler() {
	}

	/**
	 * The refill attempts compare against the previous tick's snapshot, so the snapshot must be
	 * updated only after them.
	 */
	public static void tick(class_310 client) {
		if (!ready(client)) {
			resetSnapshot();
			return;
		}

		// The snapshot keeps being refreshed during cooldown, so checks resume against the
		// post-swap contents; with a cooldown of 4, four ticks count down and the fifth tick
		// checks again.
		if (cooldownTicks > 0) {
			cooldownTicks--;
			updateSnapshot(client.field_1724);
			return;
		}

		class_746 player = client.field_1724;
		class_1661 inventory = player.method_31548();
		int selectedSlot = inventory.field_7545;
		class_1799 selectedStack = inventory.method_5438(selectedSlot);

		// Short-circuits, so the remainder path runs only if the empty-slot path did not swap.
		boolean swapped = tryEmptyStackRefill(client, player, selectedSlot, selectedStack)
				|| tryRemainderRefill(client, player, selectedSlot, selectedStack);

		if (swapped) {
			cooldownTicks = REFILL_COOLDOWN_TICKS;
			// Clear the snapshot so the moved stack is not compared against the consumed one.
			previousSelectedStack = class_1799.field_8037;
			previousSelectedSlot = -1;
			return;
		}

		updateSnapshot(player);
	}

	/**
	 * Any failing condition makes tick drop the snapshot, including field_7512 not being the same
	 * object as field_7498.
	 */
	private static boolean ready(class_310 client) {
		return client.field_1724 != null
				&& client.field_1761 != null
				&& client.field_1724.field_7512 != null
				&& client.field_1724.field_7512 == client.field_1724.field_7498
				&& client.field_1729.method_1613()
				&& client.field_1724.field_7512.method_34255().method_7960();
	}

	private static boolean tryEmptyStackRefill(
			class_310 client,
			class_746 player,
			int selectedSlot,
			class_1799 selectedStack
	) {
		// Requires the slot to be empty now, the same slot to have been selected last tick with a
		// non-empty stack, and that stack's method_7914() to be above 1.
		if (!selectedStack.method_7960()
				|| previousSelectedSlot != selectedSlot
				|| previousSelectedStack.method_7960()
				|| previousSelectedStack.method_7914() <= 1) {
			return false;
		}

		// hotbarSlot is only checked for null; the swap itself passes the raw selected index.
		class_1735 hotbarSlot = findPlayerInventorySlot(player.field_7512, player.method_31548(), selectedSlot);
		class_1735 sourceSlot = findBestSourceSlot(player, previousSelectedStack, selectedSlot);
		if (hotbarSlot == null || sourceSlot == null) {
			return false;
		}

		swapWithSelectedHotbarSlot(client, player.field_7512, sourceSlot, selectedSlot);
		return true;
	}

	private static boolean tryRemainderRefill(
			class_310 client,
			class_746 player,
			int selectedSlot,
			class_1799 selectedStack
	) {
		// Covers items that leave something in the slot, where the empty-slot path cannot fire.
		if (previousSelectedSlot != selectedSlot
				|| previousSelectedStack.method_7960()
				|| !canRefillAfterUse(previousSelectedStack)) {
			return false;
		}

		// If the current stack still matches, the previous itemstack was not consumed.
		if (class_1799.method_31577(previousSelectedStack, selectedStack)) {
			return false;
		}

		class_1735 hotbarSlot = findPlayerInventorySlot(player.field_7512, player.method_31548(), selectedSlot);
		class_1735 sourceSlot = findBestSourceSlot(player, previousSelectedStack, selectedSlot);
		if (hotbarSlot == null || sourceSlot == null) {
			return false;
		}

		swapWithSelectedHotbarSlot(client, player.field_7512, sourceSlot, selectedSlot);
		return true;
	}

	private static boolean canRefillAfterUse(class_1799 stack) {
		// These items leave a remainder in the slot after use, so the slot never becomes empty.
		return stack.method_31574(class_1802.field_8574)
				|| stack.method_31574(class_1802.field_8436)
				|| stack.method_31574(class_1802.field_8150)
				|| stack.method_31574(class_1802.field_20417)
				|| stack.method_31574(class_1802.field_8103);
	}

	/**
	 * Keeps the player-inventory slots of field_7512 whose index is at least
	 * class_1661.method_7368(), that are not the selected slot and that match wanted under
	 * method_31577; it then picks the largest method_7947(), so counts 5 and 12 yield the 12, and
	 * null if none match.
	 */
	private static class_1735 findBestSourceSlot(class_746 player, class_1799 wanted, int selectedSlot) {
		class_1661 inventory = player.method_31548();
		return player.field_7512.field_7761.stream()
				.filter(slot -> slot.field_7871 == inventory)
				.filter(slot -> slot.method_34266() >= class_1661.method_7368())
				.filter(slot -> slot.method_34266() != selectedSlot)
				.filter(slot -> class_1799.method_31577(slot.method_7677(), wanted))
				.max(Comparator.comparingInt(slot -> slot.method_7677().method_7947()))
				.orElse(null);
	}

	/**
	 * Linear scan that returns the first handler slot backed by inventory at that index, or null.
	 */
	private static class_1735 findPlayerInventorySlot(
			class_1703 screenHandler,
			class_1661 inventory,
			int inventorySlot
	) {
		for (class_1735 slot : screenHandler.field_7761) {
			if (slot.field_7871 == inventory && slot.method_34266() == inventorySlot) {
				return slot;
			}
		}
		return null;
	}

	private static void swapWithSelectedHotbarSlot(
			class_310 client,
			class_1703 screenHandler,
			class_1735 sourceSlot,
			int selectedSlot
	) {
		// The source is passed as its position in field_7761, while the selected slot is passed as
		// its inventory index.
		client.field_1761.method_2906(
				screenHandler.field_7763,
				screenHandler.field_7761.indexOf(sourceSlot),
				selectedSlot,
				class_1713.field_7791,
				client.field_1724
		);
	}

	private static void updateSnapshot(class_746 player) {
		class_1661 inventory = player.method_31548();
		previousSelectedSlot = inventory.field_7545;
		// Records the selected index and method_7972() of its stack for next tick's comparison.
		previousSelectedStack = inventory.method_5438(inventory.field_7545).method_7972();
	}

	/**
	 * After a reset the first ready tick can only take a snapshot, so the earliest swap happens on
	 * the second ready tick.
	 */
	private static void resetSnapshot() {
		previousSelectedStack = class_1799.field_8037;
		previousSelectedSlot = -1;
		cooldownTicks = 0;
	}
}
