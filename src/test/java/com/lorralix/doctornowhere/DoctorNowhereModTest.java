/*
 * Runs the mod through Main.main by feeding it scripted lines and a "rolls" system property, then
 * counts regex matches in what it printed. console swaps System.in and System.out for one run and
 * flushes queued work by ticking a fresh server. In finally it restores both streams and clears
 * the property. The tests check exact printed text, so any change to the console's print format
 * breaks them.
 */
package com.lorralix.doctornowhere;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import com.lorralix.doctornowhere.entity.TheLocustEntity;
import com.lorralix.doctornowhere.init.DoctorNowhereModEntities;
import com.lorralix.doctornowhere.procedures.TheLocustBehaviorProcedure;

import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

/** Runs the mod through the console, as the game would. */
class DoctorNowhereModTest {
	/** Feeds the lines to the console with every roll at the given end ("" for random) and returns what it printed. */
	static String console(String rolls, String... lines) throws Exception {
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setProperty("rolls", rolls);
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setOut(new PrintStream(printed, true));
		try {
			Main.main(new String[0]);
			String result = printed.toString();
			// The work queue outlives a console run: let what this run queued finish away from the next test.
			MinecraftServer idle = new MinecraftServer();
			// Work due within 300 ticks runs here. Anything queued for longer stays in the static
			// queue and can still fire during a later test.
			for (int i = 0; i < 300; i++)
				idle.tickServer();
			return result;
		} finally {
			System.setIn(in);
			System.setOut(out);
			System.clearProperty("rolls");
		}
	}

	/**
	 * Matches do not overlap: count("aaaa", "aa") is 2 and count("aaa", "aa") is 1.
	 */
	static int count(String text, String regex) {
		Matcher matcher = Pattern.compile(regex).matcher(text);
		int found = 0;
		while (matcher.find())
			found++;
		return found;
	}

	@Test
	void startLoadsTheModAndRunsQueuedWorkAfterItsTicks() throws Exception {
		String started = console("", "join Alex", "join Sam", "tick 5", "entities");
		assertTrue(started.startsWith("loaded mod doctor_nowhere"));
		assertEquals(2, count(started, "minecraft:player #\\d (Alex|Sam) at 0.5 64.0 0.5 motion"));

		MinecraftServer server = new MinecraftServer();
		List<Integer> ran = new ArrayList<>();
		int[] tick = {0};
		// Ticks 1 to 3 each count 3 down at START, so the action runs at the END of tick 3 and
		// records 3. The work it queues misses that tick's countdown, reaches 0 at the START of
		// tick 5 and records 5, giving [3, 5].
		DoctorNowhereMod.queueServerWork(3, () -> {
			ran.add(tick[0]);
			DoctorNowhereMod.queueServerWork(2, () -> ran.add(tick[0]));
		});
		for (tick[0] = 1; tick[0] <= 8; tick[0]++)
			server.tickServer();
		assertEquals(List.of(3, 5), ran);
	}

	@Test
	void eachRandomEventFiresOncePerPlayer() throws Exception {
		// Splitting on "time " leaves out[0] as the text before the first listing. out[1] and
		// out[2] each hold one listing plus whatever was printed after it, up to the next listing.
		String[] out = console("lowest", "join Alex", "tick 1", "entities", "tick 250", "entities").split("time ");
		assertTrue(out[0].contains("command: playsound doctor_nowhere:ambient.knockknock master @p at 0.5 64.0 0.5 as nobody"));
		assertTrue(out[1].startsWith("18000"));
		assertEquals(12, count(out[1], "armor_stand #\\d+ at -4.5 59.0 -4.5 .* invulnerable"));
		assertEquals(1, count(out[1], "pig #\\d+ at 0.5 300.0 0.5 motion 0.0 -100.0 0.0"));
		assertEquals(1, count(out[1], "villager #\\d+ at 0.5 64.0 0.5 .* invulnerable"));
		assertEquals(5, count(out[1], "armor_stand .* no gravity"));
		assertEquals(1, count(out[1], "player #1 Alex .*\\{doctor_nowhere=\\{armorstand_event=true, armorstand_rain_event=true, knockknock_event=true, "
				+ "lags1=true, lags2=true, lags3=true, midnght_event=true, pig_event=true\\}\\}"));
		// Rejoining restores the whole printed text, so these counts cover the entire run.
		String all = String.join("time ", out);
		assertEquals(1, count(all, "command: playsound"));
		assertEquals(17, count(all, "\\+ minecraft:armor_stand"));
		assertEquals(3, count(all, "\\+ minecraft:cow"));
		assertEquals(1, count(all, "\\+ minecraft:villager"));
		assertTrue(out[2].startsWith("0"));
		assertTrue(out[2].contains("player #1 Alex"));
		assertFalse(out[2].contains("invulnerable"));
		assertEquals(5, count(out[2], "armor_stand .* no gravity"));
	}

	@Test
	void theLocustSpawnsWhereTheBlockTestPassesAndBehaves() throws Exception {
		String spawned = console("lowest", "join Alex", "tick 1", "tp Alex 100.5 64 100.5", "fill 99 64 101 101 64 103 minecraft:stone",
				"fill 100 65 102 100 67 102 minecraft:stone", "summon minecraft:armor_stand 101.5 65 102.5", "tick 1", "entities");
		assertEquals(1, count(spawned, "\\+ doctor_nowhere:the_locust"));
		assertEquals(1, count(spawned, "the_locust #\\d+ at 100.5 64.0 100.5 motion 0.0 0.0 0.0 step 4.0 effects \\[slowness 128 160, weakness 128 160\\] data \\[peeking_out\\]"));
		// A second run, with stone only in a 3 by 3 layer at y 63 under the starting point, must
		// print no locust at all.
		assertEquals(0, count(console("lowest", "join Alex", "fill -1 63 -1 1 63 1 minecraft:stone", "tick 1"), "the_locust"));

		String behaved = console("highest", "summon doctor_nowhere:the_locust 0 64 0", "join Alex", "summon doctor_nowhere:the_locust 50 64 50", "tick 1", "entities");
		assertTrue(behaved.contains("the_locust #1 at 0.0 64.0 0.0 motion 0.0 0.0 0.0 step 4.0 effects [speed 4 120, dolphins_grace 1 120] data [undefined] nbt {aggresive=true}"));
		assertTrue(behaved.contains("the_locust #3 at 50.0 64.0 50.0 motion 0.0 0.0 0.0 step 4.0 effects [slowness 255 80, dolphins_grace 1 120] data [undefined] nbt {}"));
		// No console run happens here, so the property is set directly for the procedure and
		// cleared afterwards.
		System.setProperty("rolls", "highest");
		MinecraftServer server = new MinecraftServer();
		LivingEntity sped = new TheLocustEntity(DoctorNowhereModEntities.THE_LOCUST.get(), server.level);
		// A locust that already has effect f_19596_ (amplifier 2, 100 ticks, not ambient, not
		// visible) must not be given f_19597_ by a highest-roll behaviour pass.
		sped.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 100, 2, false, false));
		TheLocustBehaviorProcedure.execute(server.level, 0, 64, 0, sped);
		System.clearProperty("rolls");
		assertFalse(sped.m_21023_(MobEffects.f_19597_));

		// The split gives four parts. bug[1] is the listing after 1 tick, and bug[2] is the
		// listing after 60 ticks plus what tick 61 printed. The locust is still listed at 60
		// ticks, and the "- " line for it is the last thing tick 61 prints.
		String[] bug = console("lowest", "summon doctor_nowhere:the_locust 0 64 0", "tick 1", "entities", "tick 59", "entities", "tick 1", "entities").split("time ");
		assertTrue(bug[1].contains("data [bug]"));
		assertTrue(bug[2].contains("the_locust #1 at"));
		assertTrue(bug[2].endsWith("- doctor_nowhere:the_locust #1\n"));
	}

	@Test
	void theBoiledOneIsSummonedAndDrawn() throws Exception {
		String out = console("", "summon doctor_nowhere:boiled_one_phenomenon 2 64 2", "entities", "render");
		assertTrue(out.contains("boiled_one_phenomenon #1 at 2.0 64.0 2.0 motion 0.0 0.0 0.0 step 3.0"));
		assertTrue(out.contains("boiled_one_phenomenon #1 texture doctor_nowhere:textures/entities/dark_boiled_one.png present, drew [bb_main box [16.0, 16.0, 16.0] at scale [0.1, 0.1, 0.1]]"));
	}
}
