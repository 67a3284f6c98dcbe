// Stand-in for the game (Minecraft 1.6.4, Forge, FML): only what the mod and the start call.
package net.minecraft.world;

public class WorldProvider {
	public int field_76574_g;
}
