// Stand-in of Minecraft 1.20.1 (stubs/).
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;

/** Collects what was drawn, one entry a part. */
public class VertexConsumer extends ArrayList<String> {
}
