/*
 * Maps the "event" command argument, 1 to 12, to one minor event procedure, passing either the
 * command position or the executing entity as that procedure needs. The checks are separate but
 * their values never overlap, so at most one procedure runs per call. A value outside 1 to 12, or
 * a fractional one such as 2.5, runs nothing because the comparisons use exact double equality.
 */
package com.lorralix.doctornowheremod.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class CmdMinorProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, CommandContext<CommandSourceStack> arguments, Entity entity) {
		// A null entity stops every event here, even position-only ones such as 1 or 12.
		if (entity == null)
			return;
		if (DoubleArgumentType.getDouble(arguments, "event") == 1) {
			MinorLightsOffProcedure.execute(world, x, y, z);
		}
		if (DoubleArgumentType.getDouble(arguments, "event") == 2) {
			MinorStepsProcedure.execute(world, x, y, z);
		}
		if (DoubleArgumentType.getDouble(arguments, "event") == 3) {
			MinorNoiseProcedure.execute(world, x, y, z);
		}
		if (DoubleArgumentType.getDouble(arguments, "event") == 4) {
			// Events 4, 9, 10 and 11 act on the entity rather than on x, y, z.
			MinorLossOfHealthProcedure.execute(world, entity);
		}
		if (DoubleArgumentType.getDouble(arguments, "event") == 5) {
			MinorWeatherChangeProcedure.execute(world, x, y, z);
		}
		if (DoubleArgumentType.getDouble(arguments, "event") == 6) {
			MinorStopsoundProcedure.execute(world, x, y, z);
		}
		if (DoubleArgumentType.getDouble(arguments, "event") == 7) {
			MinorDroneProcedure.execute(world, x, y, z);
		}
		if (DoubleArgumentType.getDouble(arguments, "event") == 8) {
			MinorPorkProcedure.execute(world, x, y, z);
		}
		if (DoubleArgumentType.getDouble(arguments, "event") == 9) {
			MinorArmorStandProcedure.execute(world, entity);
		}
		if (DoubleArgumentType.getDouble(arguments, "event") == 10) {
			MinorRandomTeleportationProcedure.execute(world, entity);
		}
		if (DoubleArgumentType.getDouble(arguments, "event") == 11) {
			MinorSignProcedure.execute(world, entity);
		}
		if (DoubleArgumentType.getDouble(arguments, "event") == 12) {
			MinorFireProcedure.execute(world, x, y, z);
		}
	}
}
