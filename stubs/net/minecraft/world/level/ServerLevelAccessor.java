// Stand-in of Minecraft 1.20.1 (stubs/).
package net.minecraft.world.level;

public interface ServerLevelAccessor extends LevelAccessor {
}
