// Stand-in of Minecraft 1.20.1 (stubs/).
package net.minecraft.client.model.geom.builders;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

public class PartDefinition {
	private final List<float[]> cubes;
	private final Map<String, PartDefinition> children = new LinkedHashMap<>();

	PartDefinition(List<float[]> cubes) {
		this.cubes = cubes;
	}

	/**
	 * The pose is dropped here, while Minecraft keeps it for the baked part.
	 */
	public PartDefinition m_171599_(String name, CubeListBuilder cubes, PartPose pose) {
		PartDefinition child = new PartDefinition(cubes.cubes);
		children.put(name, child);
		return child;
	}

	ModelPart bake(String name) {
		Map<String, ModelPart> parts = new LinkedHashMap<>();
		children.forEach((childName, child) -> parts.put(childName, child.bake(childName)));
		return new ModelPart(name, cubes, parts);
	}
}
