// Stand-in of Minecraft 1.20.1 (stubs/).
package net.minecraft.commands;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/** Runs the console's own commands; any other command, which the game would run, is printed with where and as whom. */
public class Commands {
	private final MinecraftServer server;

	public Commands(MinecraftServer server) {
		this.server = server;
	}

	@SuppressWarnings("unchecked")
	public int m_230957_(CommandSourceStack source, String command) {
		String[] args = command.strip().replaceFirst("^/", "").split("\\s+");
		ServerLevel level = server.level;
		switch (args[0]) {
			case "join" -> {
				ServerPlayer player = new ServerPlayer(level, args[1]);
				player.m_7678_(0.5, 64, 0.5, 0, 0);
				level.m_7967_(player);
			}
			case "tp" -> {
				Entity player = level.entities.stream().filter(entity -> entity instanceof Player named && named.name.equals(args[1])).findFirst().orElseThrow();
				boolean turn = args.length > 6;
				player.m_7678_(number(args[2]), number(args[3]), number(args[4]), turn ? (float) number(args[5]) : player.yRot, turn ? (float) number(args[6]) : player.xRot);
			}
			case "fill" -> {
				BlockState state = BlockState.of(args[7]);
				int[] c = new int[6];
				for (int i = 0; i < 6; i++)
					c[i] = Integer.parseInt(args[i + 1]);
				// Here fill has no size limit, while Minecraft's refuses more than 32768 blocks.
				for (int x = Math.min(c[0], c[3]); x <= Math.max(c[0], c[3]); x++)
					for (int y = Math.min(c[1], c[4]); y <= Math.max(c[1], c[4]); y++)
						for (int z = Math.min(c[2], c[5]); z <= Math.max(c[2], c[5]); z++)
							level.blocks.put(new BlockPos(x, y, z), state);
			}
			case "summon" -> ForgeRegistries.ENTITY_TYPES.get(args[1]).spawnAt(level, number(args[2]), number(args[3]), number(args[4]), MobSpawnType.COMMAND);
			case "tick" -> {
				for (int i = Integer.parseInt(args[1]); i > 0; i--)
					server.tickServer();
			}
			case "entities" -> {
				System.out.println("time " + level.dayTime);
				for (Entity entity : level.entities)
					System.out.println(entity + " at " + entity.m_20182_() + " motion " + entity.deltaMovement + (entity.invulnerable ? " invulnerable" : "")
							+ (entity.noGravity ? " no gravity" : "") + " step " + entity.m_274421_()
							+ (entity instanceof LivingEntity living ? " effects " + living.effects.values() : "") + " data " + entity.f_19804_ + " nbt "
							+ entity.getPersistentData());
			}
			case "render" -> {
				for (Entity entity : level.entities) {
					EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) ModLoader.RENDERERS.get(entity.m_6095_());
					System.out.println(entity + " " + (renderer == null ? "no renderer" : renderer.render(entity, new PoseStack())));
				}
			}
			default -> System.out.println("command: " + command + " at " + source.position + " as " + (source.entity == null ? "nobody" : source.entity));
		}
		// Always 1 here, while Minecraft returns the command's result.
		return 1;
	}

	private static double number(String text) {
		return Double.parseDouble(text);
	}
}
