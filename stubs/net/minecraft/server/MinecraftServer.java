// Stand-in of Minecraft 1.20.1 (stubs/).
package net.minecraft.server;

import java.util.List;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

/** One level; ticks it and runs commands. */
public class MinecraftServer {
	public final ServerLevel level = new ServerLevel(this);
	private final Commands commands = new Commands(this);
	/** The console's source: at 0 0 0, as nobody. */
	public final CommandSourceStack source = new CommandSourceStack(CommandSource.f_80164_, new Vec3(0, 0, 0), Vec2.f_82462_, level, 4, "Server",
			Component.m_237113_("Server"), this, null);

	public Commands m_129892_() {
		return commands;
	}

	/**
	 * Only posts the tick events around one entity pass; unlike Minecraft's tick, it advances no
	 * time and saves nothing.
	 */
	public void tickServer() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		for (Entity entity : List.copyOf(level.entities))
			if (!entity.m_213877_())
				entity.m_8119_();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
	}
}
