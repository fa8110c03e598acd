package net.minecraft;

import java.util.Scanner;

/** Stand-in for the game client: runs the player's actions from standard input, a tick after each. */
public class class_310 {
	public final class_746 field_1724 = new class_746();
	public final class_636 field_1761 = new class_636();
	public final class_312 field_1729 = new class_312();

	/**
	 * Empty body, while the game client's tick updates the game; here only code joined to it does
	 * anything.
	 */
	public void tick() {
	}

	public static void main(String[] args) {
		class_310 client = new class_310();
		class_1661 inventory = client.field_1724.method_31548();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String line = in.nextLine();
			String[] words = line.split(" ");
			switch (words[0]) {
				case "put" -> inventory.stacks[Integer.parseInt(words[1])] =
						new class_1799(class_1802.BY_NAME.get(words[2]), Integer.parseInt(words[3]));
				case "select" -> inventory.field_7545 = Integer.parseInt(words[1]);
				case "use" -> inventory.stacks[inventory.field_7545] = inventory.stacks[inventory.field_7545].use();
				case "screen" -> client.field_1729.locked = !client.field_1729.locked;
			}
			client.tick();
			System.out.println(line + " ->" + inventory);
		}
	}
}
