package net.minecraft;

/** Stand-in for the game's item stack. */
public class class_1799 {
	public static final class_1799 field_8037 = new class_1799(null, 0);
	final class_1792 item;
	int count;

	public class_1799(class_1792 item, int count) {
		this.item = item;
		this.count = count;
	}

	public boolean method_7960() {
		return item == null || count <= 0;
	}

	/**
	 * A stack with no item throws here, while the game still gives an empty stack a max count.
	 */
	public int method_7914() {
		return item.maxCount;
	}

	public int method_7947() {
		return count;
	}

	public class_1799 method_7972() {
		return new class_1799(item, count);
	}

	public static boolean method_31577(class_1799 a, class_1799 b) {
		return a.item == b.item;
	}

	public boolean method_31574(class_1792 item) {
		return this.item == item;
	}

	public class_1799 use() {
		return method_7960() || --count > 0 || item.remainder == null ? this : new class_1799(item.remainder, 1);
	}
}
