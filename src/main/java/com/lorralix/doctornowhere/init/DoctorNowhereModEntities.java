/*
 * Declares the mod's two monster entity types, both 0.6 wide and 1.8 tall, in a deferred register
 * that DoctorNowhereMod attaches to the mod event bus. The types are built only when Forge fires
 * registration, so calling get on a RegistryObject before then throws.
 */
package com.lorralix.doctornowhere.init;

import com.lorralix.doctornowhere.DoctorNowhereMod;
import com.lorralix.doctornowhere.entity.BoiledOnePhenomenonEntity;
import com.lorralix.doctornowhere.entity.TheLocustEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class DoctorNowhereModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, DoctorNowhereMod.MODID);
	public static final RegistryObject<EntityType<TheLocustEntity>> THE_LOCUST = register("the_locust",
			EntityType.Builder.<TheLocustEntity>m_20704_(TheLocustEntity::new, MobCategory.MONSTER).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<BoiledOnePhenomenonEntity>> BOILED_ONE_PHENOMENON = register("boiled_one_phenomenon",
			EntityType.Builder.<BoiledOnePhenomenonEntity>m_20704_(BoiledOnePhenomenonEntity::new, MobCategory.MONSTER).m_20699_(0.6f, 1.8f));

	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		// The builder waits inside the supplier and is built, with the registry name as its id,
		// only when the register asks for it.
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}
}
