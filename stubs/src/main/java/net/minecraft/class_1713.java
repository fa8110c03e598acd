package net.minecraft;

/** Stand-in for the game's slot actions. */
public enum class_1713 {
	field_7791
}
