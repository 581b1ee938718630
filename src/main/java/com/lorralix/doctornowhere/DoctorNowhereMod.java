package com.lorralix.doctornowhere;

import com.lorralix.doctornowhere.init.DoctorNowhereModEntities;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(DoctorNowhereMod.MODID)
public class DoctorNowhereMod {
	public static final String MODID = "doctor_nowhere";

	public DoctorNowhereMod() {
		MinecraftForge.EVENT_BUS.register(this);
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		DoctorNowhereModEntities.REGISTRY.register(bus);
	}

	private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	public static void queueServerWork(int tick, Runnable action) {
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	// Each server tick counts down the queued work at START and runs what is due at END, so work
	// queued during a tick, or by a running action, waits its full number of ticks.
	@SubscribeEvent
	public void tick(TickEvent.ServerTickEvent event) {
		if (event.phase == TickEvent.Phase.START) {
			workQueue.forEach(work -> work.setValue(work.getValue() - 1));
		} else {
			List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = workQueue.stream().filter(work -> work.getValue() <= 0).toList();
			workQueue.removeAll(actions);
			actions.forEach(work -> work.getKey().run());
		}
	}
}
