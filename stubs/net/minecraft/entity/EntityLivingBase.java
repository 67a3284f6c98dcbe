// Stand-in for the game (Minecraft 1.6.4, Forge, FML): only what the mod and the start call.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class EntityLivingBase {
	public World field_70170_p;
}
