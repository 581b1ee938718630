/*
 * Gives every player eight boolean flags as a Forge capability. A provider attached to each Player
 * entity builds the flags lazily by reading the mod-id compound from the entity's persistent data.
 * syncPlayerVariables writes them back to that same compound. Changes made to a PlayerVariables
 * object reach persistent data only when syncPlayerVariables is called.
 */
package com.lorralix.doctornowhere.network;

import com.lorralix.doctornowhere.DoctorNowhereMod;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class DoctorNowhereModVariables {
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@SubscribeEvent
	public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
		// Only players get the provider, so for any other entity this capability is never
		// attached.
		if (event.getObject() instanceof Player player)
			event.addCapability(new ResourceLocation(DoctorNowhereMod.MODID, "player_variables"), new PlayerVariablesProvider(player));
	}

	private static class PlayerVariablesProvider implements ICapabilityProvider {
		private final LazyOptional<PlayerVariables> instance;

		// The player's variables are read back from its persistent data when first asked for.
		PlayerVariablesProvider(Entity entity) {
			instance = LazyOptional.of(() -> {
				PlayerVariables variables = new PlayerVariables();
				// m_128469_ yields an empty compound when the mod-id key is missing, so a player
				// with no saved data starts with every flag false.
				variables.readNBT(entity.getPersistentData().m_128469_(DoctorNowhereMod.MODID));
				return variables;
			});
		}

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// Any other capability, on any side, gets an empty optional.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}
	}

	public static class PlayerVariables {
		public boolean knockknock_event = false;
		public boolean armorstand_rain_event = false;
		public boolean pig_event = false;
		public boolean midnght_event = false;
		public boolean lags1 = false;
		public boolean lags2 = false;
		public boolean lags3 = false;
		public boolean armorstand_event = false;

		public void syncPlayerVariables(Entity entity) {
			// The whole compound under the mod id is replaced, so every flag is written, including
			// those left unchanged in this object.
			entity.getPersistentData().m_128365_(DoctorNowhereMod.MODID, writeNBT());
		}

		public CompoundTag writeNBT() {
			CompoundTag nbt = new CompoundTag();
			// These keys, "midnght_event" included, must stay identical to the ones readNBT reads
			// back.
			nbt.m_128379_("knockknock_event", knockknock_event);
			nbt.m_128379_("armorstand_rain_event", armorstand_rain_event);
			nbt.m_128379_("pig_event", pig_event);
			nbt.m_128379_("midnght_event", midnght_event);
			nbt.m_128379_("lags1", lags1);
			nbt.m_128379_("lags2", lags2);
			nbt.m_128379_("lags3", lags3);
			nbt.m_128379_("armorstand_event", armorstand_event);
			return nbt;
		}

		public void readNBT(CompoundTag nbt) {
			knockknock_event = nbt.m_128471_("knockknock_event");
			armorstand_rain_event = nbt.m_128471_("armorstand_rain_event");
			pig_event = nbt.m_128471_("pig_event");
			midnght_event = nbt.m_128471_("midnght_event");
			lags1 = nbt.m_128471_("lags1");
			lags2 = nbt.m_128471_("lags2");
			lags3 = nbt.m_128471_("lags3");
			armorstand_event = nbt.m_128471_("armorstand_event");
		}
	}
}
