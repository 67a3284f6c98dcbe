// Stand-in for the game (Minecraft 1.6.4, Forge, FML): only what the mod and the start call.
package net.minecraft.block.material;

public class Material {
	public static final Material field_76265_p = new Material();
}
