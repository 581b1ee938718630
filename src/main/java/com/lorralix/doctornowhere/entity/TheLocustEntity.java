/*
 * A hostile mob that carries a string animation name in its synced entity data, starting as
 * "undefined". After the usual spawn setup it runs TheLocustOnInitialEntitySpawnProcedure once. On
 * each m_6075_ call it first does the parent's work, then runs TheLocustBehaviorProcedure with its
 * level, its current x, y, z and itself.
 */
package com.lorralix.doctornowhere.entity;

import com.lorralix.doctornowhere.procedures.TheLocustBehaviorProcedure;
import com.lorralix.doctornowhere.procedures.TheLocustOnInitialEntitySpawnProcedure;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class TheLocustEntity extends Monster {
	/**
	 * Registered against this class with the string serializer, so the value is carried in each
	 * locust's synced data.
	 */
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(TheLocustEntity.class, EntityDataSerializers.f_135030_);

	public TheLocustEntity(EntityType<TheLocustEntity> type, Level world) {
		super(type, world);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// The key gets its default here, and setAnimation only updates a key that was defined this
		// way.
		this.f_19804_.m_135372_(ANIMATION, "undefined");
	}

	public void setAnimation(String animation) {
		this.f_19804_.m_135381_(ANIMATION, animation);
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata, @Nullable CompoundTag tag) {
		SpawnGroupData retval = super.m_6518_(world, difficulty, reason, livingdata, tag);
		TheLocustOnInitialEntitySpawnProcedure.execute(this);
		return retval;
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		TheLocustBehaviorProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
	}
}
