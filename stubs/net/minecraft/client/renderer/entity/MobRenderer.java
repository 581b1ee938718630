// Stand-in of Minecraft 1.20.1 (stubs/).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;

public abstract class MobRenderer<T extends Mob, M extends EntityModel<T>> extends EntityRenderer<T> {
	protected final M model;

	/**
	 * The shadow radius is ignored here, while Minecraft stores it.
	 */
	public MobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
		this.model = model;
	}

	protected void m_7546_(T entity, PoseStack poseStack, float partialTicks) {
	}

	@Override
	public String render(T entity, PoseStack poseStack) {
		poseStack.m_85836_();
		m_7546_(entity, poseStack, 0);
		ResourceLocation texture = m_5478_(entity);
		boolean present = getClass().getResource("/assets/" + texture.namespace() + "/" + texture.path()) != null;
		VertexConsumer buffer = new VertexConsumer();
		// Every animation input is 0 here, while Minecraft passes live values.
		model.m_6973_(entity, 0, 0, 0, 0, 0);
		model.m_7695_(poseStack, buffer, 0xF000F0, 0, 1, 1, 1, 1);
		poseStack.m_85849_();
		return "texture " + texture + (present ? " present" : " missing") + ", drew " + buffer;
	}
}
