// Stand-in of Minecraft 1.20.1 (stubs/).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
	public abstract ResourceLocation m_5478_(T entity);

	/** Draws the entity once and says what was drawn. */
	public abstract String render(T entity, PoseStack poseStack);
}
