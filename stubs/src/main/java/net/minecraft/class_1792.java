package net.minecraft;

/** Stand-in for the game's item. */
public class class_1792 {
	final String name;
	final int maxCount;
	final class_1792 remainder;

	class_1792(String name, int maxCount, class_1792 remainder) {
		this.name = name;
		this.maxCount = maxCount;
		this.remainder = remainder;
		// Self-registers, unlike the game's item.
		class_1802.BY_NAME.put(name, this);
	}
}
