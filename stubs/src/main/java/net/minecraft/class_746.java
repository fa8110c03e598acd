package net.minecraft;

/** Stand-in for the game's client player. */
public class class_746 {
	private final class_1661 inventory = new class_1661();
	public final class_1703 field_7498 = new class_1703(inventory);
	public class_1703 field_7512 = field_7498;

	public class_1661 method_31548() {
		return inventory;
	}
}
