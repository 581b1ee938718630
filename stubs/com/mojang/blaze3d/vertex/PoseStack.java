// Stand-in of Minecraft 1.20.1 (stubs/).
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

/**
 * Keeps only a scale, unlike Minecraft's pose matrices.
 */
public class PoseStack {
	private final Deque<float[]> poses = new ArrayDeque<>(List.of(new float[] {1, 1, 1}));

	public float[] scale() {
		return poses.peek();
	}

	public void m_85841_(float x, float y, float z) {
		float[] s = poses.peek();
		s[0] *= x;
		s[1] *= y;
		s[2] *= z;
	}

	public void m_85836_() {
		poses.push(scale().clone());
	}

	public void m_85849_() {
		poses.pop();
	}
}
