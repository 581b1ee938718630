// Stand-in of Minecraft 1.20.1 (stubs/).
package net.minecraft.world.effect;

public class MobEffects {
	public static final MobEffect f_19596_ = new MobEffect("speed");
	public static final MobEffect f_19597_ = new MobEffect("slowness");
	public static final MobEffect f_19613_ = new MobEffect("weakness");
	public static final MobEffect f_19593_ = new MobEffect("dolphins_grace");
}
