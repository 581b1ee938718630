/*
 * Draws BoiledOnePhenomenonEntity with a Modelmodel built from its LAYER_LOCATION layer, a shadow
 * value of 0f and one fixed texture. On each m_7546_ call it passes the same factor of 0.1 for all
 * three axes to the pose stack.
 */
package com.lorralix.doctornowhere.client.renderer;

import com.lorralix.doctornowhere.client.model.Modelmodel;
import com.lorralix.doctornowhere.entity.BoiledOnePhenomenonEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class BoiledOnePhenomenonRenderer extends MobRenderer<BoiledOnePhenomenonEntity, Modelmodel<BoiledOnePhenomenonEntity>> {
	public BoiledOnePhenomenonRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelmodel(context.m_174023_(Modelmodel.LAYER_LOCATION)), 0f);
	}

	@Override
	protected void m_7546_(BoiledOnePhenomenonEntity entity, PoseStack poseStack, float partialTicks) {
		float baseScale = 0.1f;
		poseStack.m_85841_(baseScale, baseScale, baseScale);
	}

	@Override
	public ResourceLocation m_5478_(BoiledOnePhenomenonEntity entity) {
		// The path is fixed, so every entity of this type gets the same texture whatever its
		// state.
		return new ResourceLocation("doctor_nowhere:textures/entities/dark_boiled_one.png");
	}
}
