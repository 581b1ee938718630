// Stand-in of Forge 47 (stubs/).
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;

/**
 * A plain mutable map here, unlike Forge's IForgeRegistry.
 */
public class ForgeRegistries {
	public static final Map<String, EntityType<?>> ENTITY_TYPES = new LinkedHashMap<>();
}
