// Stand-in of Minecraft 1.20.1 (stubs/).
package net.minecraft.world.level.block.state;

/**
 * Only air and stone, unlike Minecraft's many block states.
 */
public record BlockState(String id, boolean occludes) {
	public static final BlockState AIR = new BlockState("minecraft:air", false);
	public static final BlockState STONE = new BlockState("minecraft:stone", true);

	public static BlockState of(String id) {
		return switch (id) {
			case "minecraft:air" -> AIR;
			case "minecraft:stone" -> STONE;
			default -> throw new IllegalArgumentException("unknown block " + id);
		};
	}

	public boolean m_60815_() {
		return occludes;
	}
}
