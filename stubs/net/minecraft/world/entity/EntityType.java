// Stand-in of Minecraft 1.20.1 (stubs/).
package net.minecraft.world.entity;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
	public static final EntityType<LivingEntity> f_20529_ = register("minecraft:armor_stand", LivingEntity::new, 0.5f, 1.975f);
	public static final EntityType<Mob> f_20510_ = register("minecraft:pig", Mob::new, 0.9f, 0.9f);
	public static final EntityType<Mob> f_20557_ = register("minecraft:cow", Mob::new, 0.9f, 1.4f);
	public static final EntityType<Mob> f_20492_ = register("minecraft:villager", Mob::new, 0.6f, 1.95f);
	public static final EntityType<Player> PLAYER = register("minecraft:player", null, 0.6f, 1.8f);

	private final EntityFactory<T> factory;
	public final float width, height;

	private EntityType(EntityFactory<T> factory, float width, float height) {
		this.factory = factory;
		this.width = width;
		this.height = height;
	}

	private static <T extends Entity> EntityType<T> register(String id, EntityFactory<T> factory, float width, float height) {
		EntityType<T> type = new EntityType<>(factory, width, height);
		ForgeRegistries.ENTITY_TYPES.put(id, type);
		return type;
	}

	/**
	 * For the player type, whose factory is null, this throws NullPointerException; Minecraft's
	 * factory for players returns null instead.
	 */
	public T m_20615_(Level level) {
		return factory.create(this, level);
	}

	public T m_262496_(ServerLevel level, BlockPos pos, MobSpawnType reason) {
		return m_262451_(level, null, null, pos, reason, false, false);
	}

	public T m_262451_(ServerLevel level, ItemStack stack, Player player, BlockPos pos, MobSpawnType reason, boolean alignPosition, boolean invertY) {
		// Ignores stack, player, alignPosition and invertY; Minecraft uses them for the entity's
		// name, tag and height offset.
		return spawnAt(level, pos.x() + 0.5, pos.y(), pos.z() + 0.5, reason);
	}

	/** Creates, places, finalizes and adds the entity, as the game's spawn and summon do. */
	public T spawnAt(ServerLevel level, double x, double y, double z, MobSpawnType reason) {
		T entity = m_20615_(level);
		// Faces every entity at yaw 0; Minecraft picks a random yaw for mobs.
		entity.m_7678_(x, y, z, 0, 0);
		if (entity instanceof Mob mob)
			mob.m_6518_(level, level.m_6436_(entity.m_20183_()), reason, null, null);
		level.m_7967_(entity);
		return entity;
	}

	@Override
	public String toString() {
		return ForgeRegistries.ENTITY_TYPES.entrySet().stream().filter(entry -> entry.getValue() == this).map(Map.Entry::getKey).findFirst().orElse("?");
	}

	public interface EntityFactory<T extends Entity> {
		T create(EntityType<T> type, Level level);
	}

	public static class Builder<T extends Entity> {
		private final EntityFactory<T> factory;
		private float width = 0.6f, height = 1.8f;

		private Builder(EntityFactory<T> factory) {
			this.factory = factory;
		}

		public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
			return new Builder<>(factory);
		}

		public Builder<T> m_20699_(float width, float height) {
			this.width = width;
			this.height = height;
			return this;
		}

		public EntityType<T> m_20712_(String name) {
			return new EntityType<>(factory, width, height);
		}
	}
}
