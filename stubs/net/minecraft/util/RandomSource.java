// Stand-in of Minecraft 1.20.1 (stubs/).
package net.minecraft.util;

import java.util.Random;

/** Random, unless the setting -Drolls=lowest or -Drolls=highest makes every roll come up at that end. */
public class RandomSource {
	private final Random random = new Random();
	private final String rolls = System.getProperty("rolls", "");

	public static RandomSource m_216327_() {
		return new RandomSource();
	}

	private double roll() {
		return switch (rolls) {
			case "lowest" -> 0;
			case "highest" -> Math.nextDown(1.0);
			default -> random.nextDouble();
		};
	}

	public float m_188501_() {
		return Math.min((float) roll(), Math.nextDown(1f));
	}

	public int m_188503_(int bound) {
		return (int) (roll() * bound);
	}

	public double m_188500_() {
		return roll();
	}
}
