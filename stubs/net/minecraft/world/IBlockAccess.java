// Stand-in for the game (Minecraft 1.6.4, Forge, FML): only what the mod and the start call.
package net.minecraft.world;

import net.minecraft.tileentity.TileEntity;

public interface IBlockAccess {
	int func_72805_g(int x, int y, int z);
	TileEntity func_72796_p(int x, int y, int z);
}
