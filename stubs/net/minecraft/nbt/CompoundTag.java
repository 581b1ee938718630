// Stand-in of Minecraft 1.20.1 (stubs/).
package net.minecraft.nbt;

import java.util.Map;
import java.util.TreeMap;

public class CompoundTag {
	private final Map<String, Object> tags = new TreeMap<>();

	public void m_128365_(String key, CompoundTag value) {
		tags.put(key, value);
	}

	public CompoundTag m_128469_(String key) {
		return tags.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
	}

	public void m_128379_(String key, boolean value) {
		tags.put(key, value);
	}

	public boolean m_128471_(String key) {
		return Boolean.TRUE.equals(tags.get(key));
	}

	@Override
	public String toString() {
		// Prints key=value pairs, unlike Minecraft, whose tags print as SNBT.
		return tags.toString();
	}
}
