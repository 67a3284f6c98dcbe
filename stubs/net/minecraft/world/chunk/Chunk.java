// Stand-in for the game (Minecraft 1.6.4, Forge, FML): only what the mod and the start call.
package net.minecraft.world.chunk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

/** A 16x16 column: blocks and tiles by position; a saved chunk holds its tiles as tags instead. */
public class Chunk {
	public final int x, z;
	public final Map<List<Integer>, int[]> blocks = new HashMap<List<Integer>, int[]>();
	public final Map<List<Integer>, TileEntity> field_76648_i = new HashMap<List<Integer>, TileEntity>();
	public final List<NBTTagCompound> savedTiles = new ArrayList<NBTTagCompound>();

	public Chunk(int x, int z) {
		this.x = x;
		this.z = z;
	}
}
