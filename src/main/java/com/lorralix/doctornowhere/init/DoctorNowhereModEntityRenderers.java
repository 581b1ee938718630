/*
 * Client-only listener on the mod event bus that tells the game how to build Modelmodel's layer
 * and which renderer draws each of the two entity types. TheLocustRenderer bakes
 * Modelmodel.LAYER_LOCATION when it is constructed, so that layer has to be registered here.
 */
package com.lorralix.doctornowhere.init;

import com.lorralix.doctornowhere.client.model.Modelmodel;
import com.lorralix.doctornowhere.client.renderer.BoiledOnePhenomenonRenderer;
import com.lorralix.doctornowhere.client.renderer.TheLocustRenderer;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class DoctorNowhereModEntityRenderers {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		event.registerLayerDefinition(Modelmodel.LAYER_LOCATION, Modelmodel::createBodyLayer);
	}

	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// get works here because entity types are already registered by the time this event fires.
		event.registerEntityRenderer(DoctorNowhereModEntities.THE_LOCUST.get(), TheLocustRenderer::new);
		event.registerEntityRenderer(DoctorNowhereModEntities.BOILED_ONE_PHENOMENON.get(), BoiledOnePhenomenonRenderer::new);
	}
}
