/*
 * Gives each player a small chance, at the end of each player tick, of having a Locust spawned at
 * their own position. The tick handler passes the player's level, coordinates and the player to
 * execute. execute rolls the chance, then steps up to 20 probe points, one block apart, along the
 * player's look direction from eye height. A probe qualifies when at least one entity is near it
 * and a fixed pattern of blocks around it passes two block tests. A local flag lets one roll spawn
 * at most one Locust, and no state survives between calls.
 */
package com.lorralix.doctornowhere.procedures;

import com.lorralix.doctornowhere.entity.TheLocustEntity;
import com.lorralix.doctornowhere.init.DoctorNowhereModEntities;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registers the static handler below on the Forge event bus, so it runs for every player on every
 * tick without manual wiring.
 */
@Mod.EventBusSubscriber
public class SpawnTheLocustProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// A player tick fires once in the START phase and once in the END phase. Filtering to END
		// makes the roll happen once per tick rather than twice.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.f_19853_, event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);
		}
	}

	/**
	 * Overload for callers that have no event; it runs the same logic.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	/**
	 * Probe points come from the entity's own position and look vector, while x, y, z are used
	 * only as the spawn position.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Nothing in this method assigns true to this flag, so the check on it below always
		// passes.
		boolean EntityFound = false;
		boolean SpawnBox = false;
		double DistanceOfSpawnBox = 0;
		// The random number is drawn from 1 to 640 inclusive, so a roll succeeds on about 1 in 640
		// player ticks, roughly once every 32 seconds at 20 ticks per second.
		if (Mth.m_216271_(RandomSource.m_216327_(), 1, 640) == 1 && !SpawnBox) {
			DistanceOfSpawnBox = 1;
			// Each pass moves the probe one block farther out, covering distances 1 through 20.
			for (int index0 = 0; index0 < 20; index0++) {
				if (!EntityFound) {
					{
						// The probe is offset from eye height (y + 1.6) along the look vector. For
						// a player at (0, 64, 0) looking along +z, the first probe is (0, 65.6,
						// 1).
						Vec3 _center = new Vec3((entity.m_20185_() + entity.m_20154_().f_82479_ * DistanceOfSpawnBox),
								(entity.m_20186_() + 1.6 + entity.m_20154_().f_82480_ * DistanceOfSpawnBox),
								(entity.m_20189_() + entity.m_20154_().f_82481_ * DistanceOfSpawnBox));
						// A zero-size box around the probe is inflated by 1 on every side, giving
						// a 2×2×2 query. In the example above it spans z 0 to 2 and y 64.6 to
						// 66.6, so the player's own hitbox can be found, and an empty list means
						// this probe cannot spawn.
						List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(1), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
						// The block test is at the probe point, the same for every entity found.
						// The first that passes spawns one Locust at the player's x, y, z and sets
						// SpawnBox, so one roll spawns at most one.
						for (Entity entityiterator : _entfound) {
							// BlockPos floors the probe coordinates. Three checks must pass the
							// first test: the probe column at dy 0, +1 and +2, and the eight
							// blocks around the probe one level below it. The rings of eight
							// blocks around the column at dy +1 and +2 must pass the second test.
							if (!SpawnBox && world.m_8055_(new BlockPos(_center.f_82479_, _center.f_82480_, _center.f_82481_)).m_60815_() && world.m_8055_(new BlockPos(_center.f_82479_, _center.f_82480_ + 1, _center.f_82481_)).m_60815_()
									&& world.m_8055_(new BlockPos(_center.f_82479_, _center.f_82480_ + 2, _center.f_82481_)).m_60815_() && world.m_8055_(new BlockPos(_center.f_82479_ - 1, _center.f_82480_ - 1, _center.f_82481_)).m_60815_()
									&& world.m_8055_(new BlockPos(_center.f_82479_ + 1, _center.f_82480_ - 1, _center.f_82481_)).m_60815_() && world.m_8055_(new BlockPos(_center.f_82479_, _center.f_82480_ - 1, _center.f_82481_ + 1)).m_60815_()
									&& world.m_8055_(new BlockPos(_center.f_82479_, _center.f_82480_ - 1, _center.f_82481_ - 1)).m_60815_() && world.m_8055_(new BlockPos(_center.f_82479_ + 1, _center.f_82480_ - 1, _center.f_82481_ + 1)).m_60815_()
									&& world.m_8055_(new BlockPos(_center.f_82479_ - 1, _center.f_82480_ - 1, _center.f_82481_ + 1)).m_60815_() && world.m_8055_(new BlockPos(_center.f_82479_ + 1, _center.f_82480_ - 1, _center.f_82481_ - 1)).m_60815_()
									&& world.m_8055_(new BlockPos(_center.f_82479_ - 1, _center.f_82480_ - 1, _center.f_82481_ - 1)).m_60815_() && world.m_46859_(new BlockPos(_center.f_82479_ - 1, _center.f_82480_ + 1, _center.f_82481_))
									&& world.m_46859_(new BlockPos(_center.f_82479_ + 1, _center.f_82480_ + 1, _center.f_82481_)) && world.m_46859_(new BlockPos(_center.f_82479_, _center.f_82480_ + 1, _center.f_82481_ + 1))
									&& world.m_46859_(new BlockPos(_center.f_82479_, _center.f_82480_ + 1, _center.f_82481_ - 1)) && world.m_46859_(new BlockPos(_center.f_82479_ + 1, _center.f_82480_ + 1, _center.f_82481_ + 1))
									&& world.m_46859_(new BlockPos(_center.f_82479_ - 1, _center.f_82480_ + 1, _center.f_82481_ + 1)) && world.m_46859_(new BlockPos(_center.f_82479_ + 1, _center.f_82480_ + 1, _center.f_82481_ - 1))
									&& world.m_46859_(new BlockPos(_center.f_82479_ - 1, _center.f_82480_ + 1, _center.f_82481_ - 1)) && world.m_46859_(new BlockPos(_center.f_82479_ + 1, _center.f_82480_ + 1, _center.f_82481_ + 1))
									&& world.m_46859_(new BlockPos(_center.f_82479_ - 1, _center.f_82480_ + 1, _center.f_82481_ + 1)) && world.m_46859_(new BlockPos(_center.f_82479_ + 1, _center.f_82480_ + 1, _center.f_82481_ - 1))
									&& world.m_46859_(new BlockPos(_center.f_82479_ - 1, _center.f_82480_ + 1, _center.f_82481_ - 1)) && world.m_46859_(new BlockPos(_center.f_82479_ - 1, _center.f_82480_ + 2, _center.f_82481_))
									&& world.m_46859_(new BlockPos(_center.f_82479_ + 1, _center.f_82480_ + 2, _center.f_82481_)) && world.m_46859_(new BlockPos(_center.f_82479_, _center.f_82480_ + 2, _center.f_82481_ + 1))
									&& world.m_46859_(new BlockPos(_center.f_82479_, _center.f_82480_ + 2, _center.f_82481_ - 1)) && world.m_46859_(new BlockPos(_center.f_82479_ + 1, _center.f_82480_ + 2, _center.f_82481_ + 1))
									&& world.m_46859_(new BlockPos(_center.f_82479_ - 1, _center.f_82480_ + 2, _center.f_82481_ + 1)) && world.m_46859_(new BlockPos(_center.f_82479_ + 1, _center.f_82480_ + 2, _center.f_82481_ - 1))
									&& world.m_46859_(new BlockPos(_center.f_82479_ - 1, _center.f_82480_ + 2, _center.f_82481_ - 1)) && world.m_46859_(new BlockPos(_center.f_82479_ + 1, _center.f_82480_ + 2, _center.f_82481_ + 1))
									&& world.m_46859_(new BlockPos(_center.f_82479_ - 1, _center.f_82480_ + 2, _center.f_82481_ + 1)) && world.m_46859_(new BlockPos(_center.f_82479_ + 1, _center.f_82480_ + 2, _center.f_82481_ - 1))
									&& world.m_46859_(new BlockPos(_center.f_82479_ - 1, _center.f_82480_ + 2, _center.f_82481_ - 1))) {
								// Set before the level check, so on a non-server level a passing
								// probe still ends spawning for this roll.
								SpawnBox = true;
								if (world instanceof ServerLevel _serverLevel) {
									Entity entityinstance = new TheLocustEntity(DoctorNowhereModEntities.THE_LOCUST.get(), _serverLevel);
									// The facing is random yaw between 0 and 360 degrees with zero
									// pitch, taken from the level's random source.
									entityinstance.m_7678_(x, y, z, world.m_213780_().m_188501_() * 360F, 0.0f);
									// This runs the mob's spawn finalisation with the local
									// difficulty at its block position, marked as a summoned
									// spawn.
									if (entityinstance instanceof Mob _mob)
										_mob.m_6518_(_serverLevel, _serverLevel.m_6436_(_mob.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
									if (entityinstance instanceof TheLocustEntity _locust)
										_locust.setAnimation("peeking_out");
									// Each effect lasts 160 ticks (8 seconds) at amplifier 128.
									// The two false arguments make it neither ambient nor visible.
									if (entityinstance instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
										_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 160, 128, false, false));
									if (entityinstance instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
										_entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 160, 128, false, false));
									// The entity joins the level only after setup, so it appears
									// already animated and affected.
									_serverLevel.m_7967_(entityinstance);
								}
							}
						}
					}
					// This still runs after a spawn, so later probes repeat the entity query but
					// their block test is skipped by the flag.
					DistanceOfSpawnBox += 1;
				}
			}
		}
	}
}
