package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the game's items. */
public final class class_1802 {
	/**
	 * The game's item class keeps no such name map.
	 */
	public static final Map<String, class_1792> BY_NAME = new HashMap<>();
	static final class_1792 STONE = new class_1792("stone", 64, null);
	static final class_1792 SWORD = new class_1792("sword", 1, null);
	static final class_1792 BOTTLE = new class_1792("bottle", 64, null);
	static final class_1792 BUCKET = new class_1792("bucket", 16, null);
	public static final class_1792 field_8574 = new class_1792("potion", 1, BOTTLE);
	public static final class_1792 field_8436 = new class_1792("splash_potion", 1, BOTTLE);
	public static final class_1792 field_8150 = new class_1792("lingering_potion", 1, BOTTLE);
	public static final class_1792 field_20417 = new class_1792("honey_bottle", 16, BOTTLE);
	public static final class_1792 field_8103 = new class_1792("milk_bucket", 1, BUCKET);
}
