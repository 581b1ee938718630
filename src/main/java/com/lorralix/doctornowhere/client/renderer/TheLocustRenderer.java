/*
 * Draws every The Locust entity with the one-box Modelmodel, baked from the layer registered under
 * Modelmodel.LAYER_LOCATION, with a shadow radius of 0 and the same texture for each locust.
 */
package com.lorralix.doctornowhere.client.renderer;

import com.lorralix.doctornowhere.client.model.Modelmodel;
import com.lorralix.doctornowhere.entity.TheLocustEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class TheLocustRenderer extends MobRenderer<TheLocustEntity, Modelmodel<TheLocustEntity>> {
	public TheLocustRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelmodel<>(context.m_174023_(Modelmodel.LAYER_LOCATION)), 0f);
	}

	@Override
	public ResourceLocation m_5478_(TheLocustEntity entity) {
		return new ResourceLocation("doctor_nowhere:textures/entities/the_locust.png");
	}
}
