/*
 * Tests the refill handler: most tests place stacks, tick it through the tick helper and compare
 * the inventory text, while one runs the whole program through Launcher on a scripted input.
 */
package com.valnetia.quickrefill.client.refill;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.fabricmc.loader.Launcher;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HotbarRefillHandlerTest {
	private final class_310 client = new class_310();
	private final class_1661 inventory = client.field_1724.method_31548();

	/**
	 * Five empty ticks put swaps from earlier tests past the cooldown, which still blocks a swap
	 * four ticks after one is made.
	 */
	@BeforeEach
	void passCooldown() {
		for (int i = 0; i < 5; i++) {
			tick(null, 0);
		}
	}

	/**
	 * Fills each given slot with a new stack, ticks once and returns text like " 0=stonex2"; with
	 * no slots the item is never looked up.
	 */
	private String tick(String item, int count, int... slots) {
		for (int slot : slots) {
			inventory.stacks[slot] = new class_1799(class_1802.BY_NAME.get(item), count);
		}
		HotbarRefillHandler.tick(client);
		return inventory.toString();
	}

	@Test
	void loadedModRefillsUsedUpAndRemainderStacks() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Slot 0 is refilled from the x5 in slot 20, not the x4 in slot 9; "tick" matches no
		// command and only adds a tick, which puts the potion's use five ticks after that swap.
		System.setIn(new ByteArrayInputStream("put 0 stone 1\nput 9 stone 4\nput 20 stone 5\nput 30 stone 5\nuse\nput 1 potion 1\nput 15 potion 1\nselect 1\ntick\nuse".getBytes()));
		System.setOut(new PrintStream(out));
		Launcher.main(new String[0]);
		assertTrue(out.toString().endsWith("\nuse -> 0=stonex5 1=potionx1 9=stonex4 15=bottlex1 30=stonex5\n"));
	}

	@Test
	void remainderItemIsSwappedOnlyOnceItNoLongerMatches() {
		tick("honey_bottle", 2, 0, 16);
		assertEquals(" 0=honey_bottlex1 16=honey_bottlex2", tick("honey_bottle", 1, 0));
		assertEquals(" 0=honey_bottlex2 16=bottlex1", tick("bottle", 1, 0));
	}

	@Test
	void notReadyTickSwapsNothingAndDropsSnapshot() {
		tick("stone", 2, 0, 20);
		// A stack held on the cursor blocks the swap.
		client.field_1724.field_7512.cursor = inventory.stacks[20];
		tick("stone", 0, 0);
		client.field_1724.field_7512.cursor = class_1799.field_8037;
		assertEquals(" 20=stonex2", tick(null, 0));
		tick("stone", 2, 0);
		// An unlocked mouse blocks it too.
		client.field_1729.locked = false;
		assertEquals(" 20=stonex2", tick("stone", 0, 0));
	}

	@Test
	void cooldownPassesBeforeTheNextSwap() {
		tick("stone", 2, 0, 20, 30);
		tick("stone", 0, 0);
		for (int i = 0; i < 3; i++) {
			tick(null, 0);
		}
		assertEquals(" 30=stonex2", tick("stone", 0, 0));
		tick("stone", 2, 0);
		assertEquals(" 0=stonex2", tick("stone", 0, 0));
	}

	@Test
	void itemThatDoesNotStackIsNotRefilled() {
		// Potions also stack to one, but in the first test their slot then holds a bottle.
		tick("sword", 1, 0, 20);
		assertEquals(" 20=swordx1", tick("sword", 0, 0));
	}
}
