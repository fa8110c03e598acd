package net.minecraft;

/** Stand-in for the game's mouse. */
public class class_312 {
	public boolean locked = true;

	public boolean method_1613() {
		return locked;
	}
}
