package net.minecraft;

/** Stand-in for the game's interaction manager. */
public class class_636 {
	/**
	 * Ignores syncId and action and sends nothing: each call swaps the clicked slot's stack with
	 * inventory slot button, while the game checks syncId, runs the screen handler's rule for the
	 * action and sends the click to the server.
	 */
	public void method_2906(int syncId, int slotId, int button, class_1713 action, class_746 player) {
		class_1735 slot = player.field_7512.field_7761.get(slotId);
		class_1799[] stacks = slot.field_7871.stacks;
		class_1799 clicked = slot.method_7677();
		stacks[slot.method_34266()] = stacks[button];
		stacks[button] = clicked;
	}
}
