// Stand-in of Minecraft 1.20.1 (stubs/).
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class ServerLevel extends Level implements ServerLevelAccessor {
	private final MinecraftServer server;
	public long dayTime;

	public ServerLevel(MinecraftServer server) {
		this.server = server;
	}

	public MinecraftServer m_7654_() {
		return server;
	}

	/** Adds the entity unless it is in the level already. */
	public boolean m_7967_(Entity entity) {
		if (entities.contains(entity))
			return false;
		entities.add(entity);
		System.out.println("+ " + entity + " at " + entity.m_20182_());
		return true;
	}

	public void m_8615_(long time) {
		dayTime = time;
	}

	/**
	 * Empty at every position; Minecraft's depends on difficulty, time and moon phase.
	 */
	public DifficultyInstance m_6436_(BlockPos pos) {
		return new DifficultyInstance();
	}
}
