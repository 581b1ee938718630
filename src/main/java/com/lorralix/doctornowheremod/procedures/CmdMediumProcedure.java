/*
 * Picks one of two locust observation procedures from the shared locuststage map variable: stage 0
 * runs the first-stage observation, and every other stage runs the evolution observation.
 */
package com.lorralix.doctornowheremod.procedures;

import com.lorralix.doctornowheremod.network.DoctorNowhereModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class CmdMediumProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (DoctorNowhereModVariables.MapVariables.get(world).locuststage == 0) {
			MediumLocustObservationProcedure.execute(world, entity);
		} else {
			MediumLocustEvolutionObservationProcedure.execute(world, entity);
		}
	}
}
