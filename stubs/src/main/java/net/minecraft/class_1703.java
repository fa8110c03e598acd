package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a screen handler: as in the game, main slots come before the hotbar. */
public class class_1703 {
	public final List<class_1735> field_7761 = new ArrayList<>();
	public final int field_7763 = 0;
	public class_1799 cursor = class_1799.field_8037;

	class_1703(class_1661 inventory) {
		for (int i = 0; i < 36; i++) {
			field_7761.add(new class_1735(inventory, (i + 9) % 36));
		}
	}

	public class_1799 method_34255() {
		return cursor;
	}
}
