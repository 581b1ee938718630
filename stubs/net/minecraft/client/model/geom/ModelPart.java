// Stand-in of Minecraft 1.20.1 (stubs/).
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ModelPart {
	private final String name;
	private final List<float[]> cubes;
	private final Map<String, ModelPart> children;

	public ModelPart(String name, List<float[]> cubes, Map<String, ModelPart> children) {
		this.name = name;
		this.cubes = cubes;
		this.children = children;
	}

	/**
	 * An unknown name gives null here, unlike Minecraft, which throws.
	 */
	public ModelPart m_171324_(String name) {
		return children.get(name);
	}

	/** Draws each box as its name and size at the pose's scale. */
	public void m_104306_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Light, overlay and colour are ignored here.
		for (float[] box : cubes)
			buffer.add(name + " box " + Arrays.toString(Arrays.copyOfRange(box, 3, 6)) + " at scale " + Arrays.toString(poseStack.scale()));
		children.values().forEach(child -> child.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha));
	}
}
