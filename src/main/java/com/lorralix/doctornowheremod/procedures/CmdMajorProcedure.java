/*
 * Dispatches a major-event command on its numeric "event" argument. Event 1 runs the lights-off
 * and follower procedures and then clears the world's performMajorEvent flag. Event 2 picks a
 * locust procedure from the shared locuststage map variable; any other value does nothing.
 */
package com.lorralix.doctornowheremod.procedures;

import com.lorralix.doctornowheremod.network.DoctorNowhereModVariables;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class CmdMajorProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// event 1 only runs when it is not daytime
		if (DoubleArgumentType.getDouble(arguments, "event") == 1 && (!(world instanceof Level _lvl) || !_lvl.m_46461_())) {
			// When world is not a Level the daytime test is skipped, so event 1 runs
			// unconditionally.
			MinorLightsOffProcedure.execute(world, x, y, z);
			MajorFollowerProcedure.execute(world, entity);
			// The flag is cleared only after both procedures ran and only here; event 2 leaves it
			// untouched.
			DoctorNowhereModVariables.MapVariables.get(world).performMajorEvent = false;
			DoctorNowhereModVariables.MapVariables.get(world).syncData(world);
		}
		if (DoubleArgumentType.getDouble(arguments, "event") == 2) {
			if (DoctorNowhereModVariables.MapVariables.get(world).locuststage == 0) {
				MajorLocustProcedure.execute(world, entity);
			} else {
				MajorLocustEvolutionProcedure.execute(world, entity);
			}
		}
	}
}
