package net.minecraft;

import java.util.Arrays;

/** Stand-in for the player's inventory: 0-8 the hotbar, 9-35 the main slots. */
public class class_1661 {
	public final class_1799[] stacks = new class_1799[36];
	public int field_7545;

	public class_1661() {
		Arrays.fill(stacks, class_1799.field_8037);
	}

	/**
	 * A slot past 35 throws here, while the game's inventory gives the empty stack for a slot it
	 * does not have.
	 */
	public class_1799 method_5438(int slot) {
		return stacks[slot];
	}

	public static int method_7368() {
		return 9;
	}

	@Override
	public String toString() {
		String text = "";
		for (int i = 0; i < stacks.length; i++) {
			text += stacks[i].method_7960() ? "" : " " + i + "=" + stacks[i].item.name + "x" + stacks[i].count;
		}
		return text;
	}
}
