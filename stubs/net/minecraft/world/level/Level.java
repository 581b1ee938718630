// Stand-in of Minecraft 1.20.1 (stubs/).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/** Holds blocks (air unless set) and entities, numbered as they are created. */
public abstract class Level implements LevelAccessor {
	public final List<Entity> entities = new ArrayList<>();
	public final Map<BlockPos, BlockState> blocks = new HashMap<>();
	public int entitiesCreated;
	private final RandomSource random = RandomSource.m_216327_();

	@Override
	public boolean m_5776_() {
		return false;
	}

	@Override
	public RandomSource m_213780_() {
		return random;
	}

	@Override
	public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
		return entities.stream().filter(type::isInstance).map(type::cast).filter(entity -> entity.m_20191_().intersects(box) && filter.test(entity)).toList();
	}

	@Override
	public BlockState m_8055_(BlockPos pos) {
		// Any unset position reads as air; Minecraft generates terrain there.
		return blocks.getOrDefault(pos, BlockState.AIR);
	}

	@Override
	public boolean m_46859_(BlockPos pos) {
		return m_8055_(pos) == BlockState.AIR;
	}
}
