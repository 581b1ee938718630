/*
 * Rolls eight independent rare events for a player on each end-phase player tick. When one fires,
 * it runs a playsound command, spawns entities or passes fixed values to the level's m_8615_, then
 * sets a per-player flag so that event cannot fire again while the capability is present. Control
 * enters at onPlayerTick, which forwards the ticking player's level, coordinates and entity to the
 * private execute; the public execute overload reaches the same code without an event. The only
 * shared state is the player-variables capability: each event reads its flag through orElse and
 * writes it through ifPresent followed by syncPlayerVariables. Delayed removals and follow-up
 * spawns are handed to DoctorNowhereMod.queueServerWork with a delay argument.
 */
package com.lorralix.doctornowhere.procedures;

import com.lorralix.doctornowhere.DoctorNowhereMod;
import com.lorralix.doctornowhere.network.DoctorNowhereModVariables;

import javax.annotation.Nullable;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The annotation has Forge register the static subscriber method below on its event bus, so no
 * instance of this class is ever created or registered by hand.
 */
@Mod.EventBusSubscriber
public class EventsProcedure {
  @SubscribeEvent
  public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
    // Forge fires the player tick event in both a START and an END phase. Checking only END means
    // each player is rolled once per tick instead of twice, which would double every chance below.
    if (event.phase == TickEvent.Phase.END) {
      // The player's m_20185_, m_20186_ and m_20189_ values become x, y and z. Every spawn offset
      // and the command source below are relative to these values as read on this tick.
      execute(event, event.player.m_9236_(), event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);
    }
  }

  /**
   * Entry point for callers that have no event. It runs exactly the same rolls and side effects as
   * a tick, with a null event.
   */
  public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
    execute(null, world, x, y, z, entity);
  }

  /**
   * Each of the eight if blocks is an independent check: a roll between 1 and 192000 must equal 1,
   * and the player's matching flag must still be false. Because every block rolls on its own,
   * several events can fire in the same call. With one call per tick, each unfired event has odds
   * of one in 192000 per tick, about 9600 seconds or 160 minutes of play on average at 20 ticks
   * per second.
   */
  private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
    // A null entity returns before any roll, so nothing is spawned and no flag changes.
    if (entity == null)
      return;
    // The flag is read through orElse. When the capability is absent, a fresh PlayerVariables
    // object answers instead. The ifPresent write below is then skipped, so nothing is remembered
    // and the event can fire again.
    if (Mth.m_216271_(RandomSource.m_216327_(), 1, 192000) == 1 && !(entity.getCapability(DoctorNowhereModVariables.PLAYER_VARIABLES_CAPABILITY,
			null).orElse(new DoctorNowhereModVariables.PlayerVariables()).knockknock_event)) {
      // The command source is built at the player's position with permission level 4 and has no
      // entity, so "@p" picks the player nearest that position, the one who triggered it.
      if (world instanceof ServerLevel _level)
        _level.m_7654_().m_129892_().m_230957_(
						new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
								_level.m_7654_(), null).m_81324_(),
						("playsound doctor_nowhere:ambient.knockknock master @p"));
      {
        // Setting knockknock_event is what makes this branch one-shot: a later roll that lands on
        // 1 then fails the flag test. syncPlayerVariables sits in the same lambda, so it only runs
        // when the capability exists.
        entity.getCapability(DoctorNowhereModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
          capability.knockknock_event = true;
          capability.syncPlayerVariables(entity);
        });
      }
    }
    // When this event fires, it spawns twelve entities of type f_20529_ from twelve identical
    // blocks, each with its own random offset.
    if (Mth.m_216271_(RandomSource.m_216327_(), 1, 192000) == 1 && !(entity.getCapability(DoctorNowhereModVariables.PLAYER_VARIABLES_CAPABILITY, null)
			.orElse(new DoctorNowhereModVariables.PlayerVariables()).armorstand_rain_event)) {
      // The ServerLevel test is repeated in every block, and each test binds its own _level, which
      // is why the same name can be reused without clashing.
      if (world instanceof ServerLevel _level) {
        // Each axis gets its own draw with bounds -5 and 5, so the entities scatter inside an
        // 11-block cube around the trigger position. Example: with x, y, z of 100.3, 64.0, 200.7
        // and draws of 3, -5, 0, the position is built from 103.3, 59.0, 200.7.
        Entity entityToSpawn = EntityType.f_20529_.m_262451_(_level, null, null, BlockPos.m_274561_((x + Mth.m_216271_(RandomSource.m_216327_(), -5, 5)), (y + Mth.m_216271_(RandomSource.m_216327_(), -5, 5)),
								(z + Mth.m_216271_(RandomSource.m_216327_(), -5, 5))),
						MobSpawnType.MOB_SUMMONED, false, false);
        // A null result skips only this entity. The remaining blocks still try their own spawns,
        // and the flag is still set at the end.
        if (entityToSpawn != null) {
          entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360);
          entityToSpawn.m_20331_(true);
          // The lambda captures entityToSpawn, so once the delay of 200 has passed it acts on this
          // exact instance. Removal is skipped if the entity's m_9236_() reports true from
          // m_5776_.
          DoctorNowhereMod.queueServerWork(200, () -> {
            if (!entityToSpawn.m_9236_().m_5776_())
              entityToSpawn.m_146870_();
          });
          // m_7967_ adds the entity to the level; the angle, the m_20331_ setting and the queued
          // removal are all arranged before this call.
          _level.m_7967_(entityToSpawn);
        }
      }
      // Second of the twelve copies. Each copy draws fresh offsets and a fresh angle, so no two
      // positions depend on each other.
      if (world instanceof ServerLevel _level) {
        Entity entityToSpawn = EntityType.f_20529_.m_262451_(_level, null, null, BlockPos.m_274561_((x + Mth.m_216271_(RandomSource.m_216327_(), -5, 5)), (y + Mth.m_216271_(RandomSource.m_216327_(), -5, 5)),
								(z + Mth.m_216271_(RandomSource.m_216327_(), -5, 5))),
						MobSpawnType.MOB_SUMMONED, false, false);
        if (entityToSpawn != null) {
          entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360);
          entityToSpawn.m_20331_(true);
          DoctorNowhereMod.queueServerWork(200, () -> {
            if (!entityToSpawn.m_9236_().m_5776_())
              entityToSpawn.m_146870_();
          });
          _level.m_7967_(entityToSpawn);
        }
      }
      if (world instanceof ServerLevel _level) {
        Entity entityToSpawn = EntityType.f_20529_.m_262451_(_level, null, null, BlockPos.m_274561_((x + Mth.m_216271_(RandomSource.m_216327_(), -5, 5)), (y + Mth.m_216271_(RandomSource.m_216327_(), -5, 5)),
								(z + Mth.m_216271_(RandomSource.m_216327_(), -5, 5))),
						MobSpawnType.MOB_SUMMONED, false, false);
        if (entityToSpawn != null) {
          entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360);
          entityToSpawn.m_20331_(true);
          DoctorNowhereMod.queueServerWork(200, () -> {
            if (!entityToSpawn.m_9236_().m_5776_())
              entityToSpawn.m_146870_();
          });
          _level.m_7967_(entityToSpawn);
        }
      }
      if (world instanceof ServerLevel _level) {
        Entity entityToSpawn = EntityType.f_20529_.m_262451_(_level, null, null, BlockPos.m_274561_((x + Mth.m_216271_(RandomSource.m_216327_(), -5, 5)), (y + Mth.m_216271_(RandomSource.m_216327_(), -5, 5)),
								(z + Mth.m_216271_(RandomSource.m_216327_(), -5, 5))),
						MobSpawnType.MOB_SUMMONED, false, false);
        if (entityToSpawn != null) {
          entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360);
          entityToSpawn.m_20331_(true);
          DoctorNowhereMod.queueServerWork(200, () -> {
            if (!entityToSpawn.m_9236_().m_5776_())
              entityToSpawn.m_146870_();
          });
          _level.m_7967_(entityToSpawn);
        }
      }
      if (world instanceof ServerLevel _level) {
        Entity entityToSpawn = EntityType.f_20529_.m_262451_(_level, null, null, BlockPos.m_274561_((x + Mth.m_216271_(RandomSource.m_216327_(), -5, 5)), (y + Mth.m_216271_(RandomSource.m_216327_(), -5, 5)),
								(z + Mth.m_216271_(RandomSource.m_216327_(), -5, 5))),
						MobSpawnType.MOB_SUMMONED, false, false);
        if (entityToSpawn != null) {
          entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360);
          entityToSpawn.m_20331_(true);
          DoctorNowhereMod.queueServerWork(200, () -> {
            if (!entityToSpawn.m_9236_().m_5776_())
              entityToSpawn.m_146870_();
          });
          _level.m_7967_(entityToSpawn);
        }
      }
      if (world instanceof ServerLevel _level) {
        Entity entityToSpawn = EntityType.f_20529_.m_262451_(_level, null, null, BlockPos.m_274561_((x + Mth.m_216271_(RandomSource.m_216327_(), -5, 5)), (y + Mth.m_216271_(RandomSource.m_216327_(), -5, 5)),
								(z + Mth.m_216271_(RandomSource.m_216327_(), -5, 5))),
						MobSpawnType.MOB_SUMMONED, false, false);
        if (entityToSpawn != null) {
          entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360);
          entityToSpawn.m_20331_(true);
          DoctorNowhereMod.queueServerWork(200, () -> {
            if (!entityToSpawn.m_9236_().m_5776_())
              entityToSpawn.m_146870_();
          });
          _level.m_7967_(entityToSpawn);
        }
      }
      if (world instanceof ServerLevel _level) {
        Entity entityToSpawn = EntityType.f_20529_.m_262451_(_level, null, null, BlockPos.m_274561_((x + Mth.m_216271_(RandomSource.m_216327_(), -5, 5)), (y + Mth.m_216271_(RandomSource.m_216327_(), -5, 5)),
								(z + Mth.m_216271_(RandomSource.m_216327_(), -5, 5))),
						MobSpawnType.MOB_SUMMONED, false, false);
        if (entityToSpawn != null) {
          entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360);
          entityToSpawn.m_20331_(true);
          DoctorNowhereMod.queueServerWork(200, () -> {
            if (!entityToSpawn.m_9236_().m_5776_())
              entityToSpawn.m_146870_();
          });
          _level.m_7967_(entityToSpawn);
        }
      }
      if (world instanceof ServerLevel _level) {
        Entity entityToSpawn = EntityType.f_20529_.m_262451_(_level, null, null, BlockPos.m_274561_((x + Mth.m_216271_(RandomSource.m_216327_(), -5, 5)), (y + Mth.m_216271_(RandomSource.m_216327_(), -5, 5)),
								(z + Mth.m_216271_(RandomSource.m_216327_(), -5, 5))),
						MobSpawnType.MOB_SUMMONED, false, false);
        if (entityToSpawn != null) {
          entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360);
          entityToSpawn.m_20331_(true);
          DoctorNowhereMod.queueServerWork(200, () -> {
            if (!entityToSpawn.m_9236_().m_5776_())
              entityToSpawn.m_146870_();
          });
          _level.m_7967_(entityToSpawn);
        }
      }
      if (world instanceof ServerLevel _level) {
        Entity entityToSpawn = EntityType.f_20529_.m_262451_(_level, null, null, BlockPos.m_274561_((x + Mth.m_216271_(RandomSource.m_216327_(), -5, 5)), (y + Mth.m_216271_(RandomSource.m_216327_(), -5, 5)),
								(z + Mth.m_216271_(RandomSource.m_216327_(), -5, 5))),
						MobSpawnType.MOB_SUMMONED, false, false);
        if (entityToSpawn != null) {
          entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360);
          entityToSpawn.m_20331_(true);
          DoctorNowhereMod.queueServerWork(200, () -> {
            if (!entityToSpawn.m_9236_().m_5776_())
              entityToSpawn.m_146870_();
          });
          _level.m_7967_(entityToSpawn);
        }
      }
      if (world instanceof ServerLevel _level) {
        Entity entityToSpawn = EntityType.f_20529_.m_262451_(_level, null, null, BlockPos.m_274561_((x + Mth.m_216271_(RandomSource.m_216327_(), -5, 5)), (y + Mth.m_216271_(RandomSource.m_216327_(), -5, 5)),
								(z + Mth.m_216271_(RandomSource.m_216327_(), -5, 5))),
						MobSpawnType.MOB_SUMMONED, false, false);
        if (entityToSpawn != null) {
          entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360);
          entityToSpawn.m_20331_(true);
          DoctorNowhereMod.queueServerWork(200, () -> {
            if (!entityToSpawn.m_9236_().m_5776_())
              entityToSpawn.m_146870_();
          });
          _level.m_7967_(entityToSpawn);
        }
      }
      if (world instanceof ServerLevel _level) {
        Entity entityToSpawn = EntityType.f_20529_.m_262451_(_level, null, null, BlockPos.m_274561_((x + Mth.m_216271_(RandomSource.m_216327_(), -5, 5)), (y + Mth.m_216271_(RandomSource.m_216327_(), -5, 5)),
								(z + Mth.m_216271_(RandomSource.m_216327_(), -5, 5))),
						MobSpawnType.MOB_SUMMONED, false, false);
        if (entityToSpawn != null) {
          entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360);
          entityToSpawn.m_20331_(true);
          DoctorNowhereMod.queueServerWork(200, () -> {
            if (!entityToSpawn.m_9236_().m_5776_())
              entityToSpawn.m_146870_();
          });
          _level.m_7967_(entityToSpawn);
        }
      }
      // Twelfth and last copy. After it, the flag write runs whether or not any of the twelve
      // spawns returned an entity.
      if (world instanceof ServerLevel _level) {
        Entity entityToSpawn = EntityType.f_20529_.m_262451_(_level, null, null, BlockPos.m_274561_((x + Mth.m_216271_(RandomSource.m_216327_(), -5, 5)), (y + Mth.m_216271_(RandomSource.m_216327_(), -5, 5)),
								(z + Mth.m_216271_(RandomSource.m_216327_(), -5, 5))),
						MobSpawnType.MOB_SUMMONED, false, false);
        if (entityToSpawn != null) {
          entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360);
          entityToSpawn.m_20331_(true);
          DoctorNowhereMod.queueServerWork(200, () -> {
            if (!entityToSpawn.m_9236_().m_5776_())
              entityToSpawn.m_146870_();
          });
          _level.m_7967_(entityToSpawn);
        }
      }
      {
        // armorstand_rain_event is set once for the whole group of twelve, so the event cannot
        // partly repeat on a later tick.
        entity.getCapability(DoctorNowhereModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
          capability.armorstand_rain_event = true;
          capability.syncPlayerVariables(entity);
        });
      }
    }
    if (Mth.m_216271_(RandomSource.m_216327_(), 1, 192000) == 1 && !(entity.getCapability(DoctorNowhereModVariables.PLAYER_VARIABLES_CAPABILITY, null)
			.orElse(new DoctorNowhereModVariables.PlayerVariables()).pig_event)) {
      if (world instanceof ServerLevel _level) {
        // The f_20510_ entity is placed at the player's x and z but at a fixed height of 300,
        // ignoring y. This block uses m_262496_ with three arguments instead of the m_262451_ form
        // used elsewhere, and it has no separate _level.m_7967_ call.
        Entity entityToSpawn = EntityType.f_20510_.m_262496_(_level, BlockPos.m_274561_(x, 300, z), MobSpawnType.MOB_SUMMONED);
        if (entityToSpawn != null) {
          // Four separate double draws between 1 and 360 are cast to float. Each of m_146922_,
          // m_5618_, m_5616_ and m_146926_ therefore gets its own value.
          entityToSpawn.m_146922_((float) Mth.m_216263_(RandomSource.m_216327_(), 1, 360));
          entityToSpawn.m_5618_((float) Mth.m_216263_(RandomSource.m_216327_(), 1, 360));
          entityToSpawn.m_5616_((float) Mth.m_216263_(RandomSource.m_216327_(), 1, 360));
          entityToSpawn.m_146926_((float) Mth.m_216263_(RandomSource.m_216327_(), 1, 360));
          // The call with 0, -100, 0 comes right after the angles are set. Unlike the scattered
          // spawns above, no removal is queued for this entity.
          entityToSpawn.m_20334_(0, -100, 0);
        }
      }
      {
        entity.getCapability(DoctorNowhereModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
          capability.pig_event = true;
          capability.syncPlayerVariables(entity);
        });
      }
    }
    if (Mth.m_216271_(RandomSource.m_216327_(), 1, 192000) == 1 && !(entity.getCapability(DoctorNowhereModVariables.PLAYER_VARIABLES_CAPABILITY, null)
			.orElse(new DoctorNowhereModVariables.PlayerVariables()).midnght_event)) {
      // The ServerLevel check guards only the m_8615_ call with 18000, not the flag write, so the
      // event is marked as used whatever level type was passed in.
      if (world instanceof ServerLevel _level)
        _level.m_8615_(18000);
      {
        entity.getCapability(DoctorNowhereModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
          capability.midnght_event = true;
          capability.syncPlayerVariables(entity);
        });
      }
    }
    if (Mth.m_216271_(RandomSource.m_216327_(), 1, 192000) == 1 && !(entity.getCapability(DoctorNowhereModVariables.PLAYER_VARIABLES_CAPABILITY, null)
			.orElse(new DoctorNowhereModVariables.PlayerVariables()).lags1)) {
      // All six iterations run inside this one call. m_8615_ therefore receives 18000 six times in
      // a row, and six separate tasks that each pass 0 to m_8615_ are queued with a delay of 1.
      // Example: the last value this loop writes directly is 18000, and the six queued tasks then
      // each write 0 once their delay has passed.
      for (int index0 = 0; index0 < 6; index0++) {
        if (world instanceof ServerLevel _level)
          _level.m_8615_(18000);
        // The lambda checks the world type again because it runs later and has only the captured
        // world reference.
        DoctorNowhereMod.queueServerWork(1, () -> {
          if (world instanceof ServerLevel _level)
            _level.m_8615_(0);
        });
      }
      {
        entity.getCapability(DoctorNowhereModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
          capability.lags1 = true;
          capability.syncPlayerVariables(entity);
        });
      }
    }
    if (Mth.m_216271_(RandomSource.m_216327_(), 1, 192000) == 1 && !(entity.getCapability(DoctorNowhereModVariables.PLAYER_VARIABLES_CAPABILITY, null)
			.orElse(new DoctorNowhereModVariables.PlayerVariables()).lags2)) {
      // The first f_20557_ entity is spawned exactly at x, y, z with no offset. Its removal is
      // queued with a delay of 1, so it stays in the level only briefly.
      if (world instanceof ServerLevel _level) {
        Entity entityToSpawn = EntityType.f_20557_.m_262451_(_level, null, null, BlockPos.m_274561_(x, y, z), MobSpawnType.MOB_SUMMONED, false, false);
        if (entityToSpawn != null) {
          entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360);
          DoctorNowhereMod.queueServerWork(1, () -> {
            if (!entityToSpawn.m_9236_().m_5776_())
              entityToSpawn.m_146870_();
          });
          _level.m_7967_(entityToSpawn);
        }
      }
      // The second and third spawns are nested: the third is queued only from inside the second
      // task, so with delays of 6 each they come 6 and 12 after the first. The lambdas capture the
      // original x, y and z, so the later spawns reuse the trigger position even if the player has
      // moved.
      DoctorNowhereMod.queueServerWork(6, () -> {
        if (world instanceof ServerLevel _level) {
          Entity entityToSpawn = EntityType.f_20557_.m_262451_(_level, null, null, BlockPos.m_274561_(x, y, z), MobSpawnType.MOB_SUMMONED, false, false);
          if (entityToSpawn != null) {
            entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360);
            DoctorNowhereMod.queueServerWork(1, () -> {
              if (!entityToSpawn.m_9236_().m_5776_())
                entityToSpawn.m_146870_();
            });
            _level.m_7967_(entityToSpawn);
          }
        }
        // This task is queued from within the outer task, so its delay counts from when that task
        // runs, not from the original call.
        DoctorNowhereMod.queueServerWork(6, () -> {
          if (world instanceof ServerLevel _level) {
            Entity entityToSpawn = EntityType.f_20557_.m_262451_(_level, null, null, BlockPos.m_274561_(x, y, z), MobSpawnType.MOB_SUMMONED, false, false);
            if (entityToSpawn != null) {
              entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360);
              DoctorNowhereMod.queueServerWork(1, () -> {
                if (!entityToSpawn.m_9236_().m_5776_())
                  entityToSpawn.m_146870_();
              });
              _level.m_7967_(entityToSpawn);
            }
          }
        });
      });
      {
        // The flag is written during this call, before the two delayed spawns have happened. Those
        // spawns still run even though the event already counts as used.
        entity.getCapability(DoctorNowhereModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
          capability.lags2 = true;
          capability.syncPlayerVariables(entity);
        });
      }
    }
    // Spawns one entity at the trigger position with a random yaw, invulnerable, and removes it
    // after 20 ticks.
    if (Mth.m_216271_(RandomSource.m_216327_(), 1, 192000) == 1 && !(entity.getCapability(DoctorNowhereModVariables.PLAYER_VARIABLES_CAPABILITY, null)
			.orElse(new DoctorNowhereModVariables.PlayerVariables()).lags3)) {
      if (world instanceof ServerLevel _level) {
        Entity entityToSpawn = EntityType.f_20492_.m_262451_(_level, null, null, BlockPos.m_274561_(x, y, z), MobSpawnType.MOB_SUMMONED, false, false);
        if (entityToSpawn != null) {
          entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360);
          entityToSpawn.m_20331_(true);
          DoctorNowhereMod.queueServerWork(20, () -> {
            if (!entityToSpawn.m_9236_().m_5776_())
              entityToSpawn.m_146870_();
          });
          // The entity is added only after its removal is queued, the same order as in the other
          // removal blocks.
          _level.m_7967_(entityToSpawn);
        }
      }
      {
        // The lags3 flag is separate from lags1 and lags2, so each of the three can fire once on
        // its own roll.
        entity.getCapability(DoctorNowhereModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
          capability.lags3 = true;
          capability.syncPlayerVariables(entity);
        });
      }
    }
    if (Mth.m_216271_(RandomSource.m_216327_(), 1, 192000) == 1 && !(entity.getCapability(DoctorNowhereModVariables.PLAYER_VARIABLES_CAPABILITY, null)
			.orElse(new DoctorNowhereModVariables.PlayerVariables()).armorstand_event)) {
      // Five f_20529_ entities are placed around the trigger position. One sits at offsets 0.5, 3,
      // 0.5; the other four sit at the same y with x and z offsets of -0.5 or 1.5, forming the
      // corners of a square centred on x+0.5, z+0.5. Example: from 10.0, 64.0, 10.0, the points
      // are 10.5, 67.0, 10.5 and the four corners 9.5 or 11.5, 64.0, 9.5 or 11.5.
      if (world instanceof ServerLevel _level) {
        Entity entityToSpawn = EntityType.f_20529_.m_262451_(_level, null, null, BlockPos.m_274561_((x + 0.5), (y + 3), (z + 0.5)), MobSpawnType.MOB_SUMMONED, false, false);
        if (entityToSpawn != null) {
          entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360);
          // These spawns call m_20242_ rather than m_20331_ and queue no removal, so unlike the
          // rain event they remain in the level.
          entityToSpawn.m_20242_(true);
          _level.m_7967_(entityToSpawn);
        }
      }
      if (world instanceof ServerLevel _level) {
        Entity entityToSpawn = EntityType.f_20529_.m_262451_(_level, null, null, BlockPos.m_274561_((x + -0.5), y, (z + 1.5)), MobSpawnType.MOB_SUMMONED, false, false);
        if (entityToSpawn != null) {
          entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360);
          entityToSpawn.m_20242_(true);
          _level.m_7967_(entityToSpawn);
        }
      }
      if (world instanceof ServerLevel _level) {
        Entity entityToSpawn = EntityType.f_20529_.m_262451_(_level, null, null, BlockPos.m_274561_((x + 1.5), y, (z + 1.5)), MobSpawnType.MOB_SUMMONED, false, false);
        if (entityToSpawn != null) {
          entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360);
          entityToSpawn.m_20242_(true);
          _level.m_7967_(entityToSpawn);
        }
      }
      if (world instanceof ServerLevel _level) {
        Entity entityToSpawn = EntityType.f_20529_.m_262451_(_level, null, null, BlockPos.m_274561_((x + -0.5), y, (z + -0.5)), MobSpawnType.MOB_SUMMONED, false, false);
        if (entityToSpawn != null) {
          entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360);
          entityToSpawn.m_20242_(true);
          _level.m_7967_(entityToSpawn);
        }
      }
      if (world instanceof ServerLevel _level) {
        Entity entityToSpawn = EntityType.f_20529_.m_262451_(_level, null, null, BlockPos.m_274561_((x + 1.5), y, (z + -0.5)), MobSpawnType.MOB_SUMMONED, false, false);
        if (entityToSpawn != null) {
          entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360);
          entityToSpawn.m_20242_(true);
          _level.m_7967_(entityToSpawn);
        }
      }
      {
        // Once set, armorstand_event blocks this group for this player for good. Nothing in this
        // class ever resets any of the eight flags to false.
        entity.getCapability(DoctorNowhereModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
          capability.armorstand_event = true;
          capability.syncPlayerVariables(entity);
        });
      }
    }
  }
}
