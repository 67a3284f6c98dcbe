// Stand-in for the game (Minecraft 1.6.4, Forge, FML): only what the mod and the start call.
package net.minecraft.block;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public interface ITileEntityProvider {
	TileEntity func_72274_a(World world);
}
