// Stand-in of Minecraft 1.20.1 (stubs/).
package net.minecraft.network.syncher;

import java.util.LinkedHashMap;
import java.util.Map;

public class SynchedEntityData {
	private final Map<EntityDataAccessor<?>, Object> values = new LinkedHashMap<>();

	public static <T> EntityDataAccessor<T> m_135353_(Class<?> owner, EntityDataSerializer<T> serializer) {
		return new EntityDataAccessor<>();
	}

	/**
	 * A second define overwrites in this stub; Minecraft throws instead.
	 */
	public <T> void m_135372_(EntityDataAccessor<T> accessor, T value) {
		values.put(accessor, value);
	}

	public <T> void m_135381_(EntityDataAccessor<T> accessor, T value) {
		values.replace(accessor, value);
	}

	@Override
	public String toString() {
		return values.values().toString();
	}
}
