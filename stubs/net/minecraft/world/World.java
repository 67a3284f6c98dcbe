// Stand-in for the game (Minecraft 1.6.4, Forge, FML): only what the mod and the start call.
package net.minecraft.world;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.ChunkEvent;

public class World implements IBlockAccess {
	/** Neighbour offsets, by side 0 to 5. */
	private static final int[][] SIDES = {{0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}, {-1, 0, 0}, {1, 0, 0}};
	public final boolean field_72995_K;
	public final WorldProvider field_73011_w = new WorldProvider();
	/** The client world that this server world's block changes reach. */
	public World client;
	/** Positions marked with func_72845_h, whose description packets the next tick sends. */
	public final Set<List<Integer>> marked = new LinkedHashSet<List<Integer>>();
	private final Map<List<Integer>, Chunk> chunks = new HashMap<List<Integer>, Chunk>();

	public World(boolean remote, int dimension) {
		field_72995_K = remote;
		field_73011_w.field_76574_g = dimension;
	}

	private Chunk chunk(int x, int z) {
		Chunk chunk = chunks.get(Arrays.asList(x >> 4, z >> 4));
		if (chunk == null) {
			chunk = new Chunk(x >> 4, z >> 4);
			chunks.put(Arrays.asList(chunk.x, chunk.z), chunk);
		}
		return chunk;
	}

	private int[] block(int x, int y, int z) {
		int[] block = chunk(x, z).blocks.get(Arrays.asList(x, y, z));
		return block == null ? new int[2] : block;
	}

	public Block getBlock(int x, int y, int z) {
		return Block.blocksList[block(x, y, z)[0]];
	}

	public int func_72805_g(int x, int y, int z) {
		return block(x, y, z)[1];
	}

	public TileEntity func_72796_p(int x, int y, int z) {
		return chunk(x, z).field_76648_i.get(Arrays.asList(x, y, z));
	}

	public void func_72837_a(int x, int y, int z, TileEntity te) {
		if (te == null) {
			chunk(x, z).field_76648_i.remove(Arrays.asList(x, y, z));
			return;
		}
		te.field_70331_k = this;
		te.field_70329_l = x;
		te.field_70330_m = y;
		te.field_70327_n = z;
		chunk(x, z).field_76648_i.put(Arrays.asList(x, y, z), te);
	}

	/** Replaces the block (the old tile goes, the new block's tile is made), mirrors it to the client and notifies the neighbours. */
	public void setBlock(int x, int y, int z, int id, int meta) {
		TileEntity old = func_72796_p(x, y, z);
		if (old != null) {
			old.func_70313_j();
			func_72837_a(x, y, z, null);
		}
		// Neither the old block's break hook nor the new block's added hook runs in this stub,
		// unlike the game's chunk.
		chunk(x, z).blocks.put(Arrays.asList(x, y, z), new int[] {id, meta});
		Block block = Block.blocksList[id];
		if (block != null && block.hasTileEntity(meta)) {
			func_72837_a(x, y, z, block.createTileEntity(this, meta));
		}
		if (client != null) {
			client.setBlock(x, y, z, id, meta);
		}
		func_72851_f(x, y, z, id);
	}

	/** Breaks the block as a player does and returns its drop. */
	public ItemStack breakBlock(int x, int y, int z) {
		Block block = getBlock(x, y, z);
		int meta = func_72805_g(x, y, z);
		setBlock(x, y, z, 0, 0);
		block.func_71898_d(this, x, y, z, meta);
		return new ItemStack(block, 1, block.func_71899_b(meta));
	}

	public void explode(int x, int y, int z) {
		getBlock(x, y, z).onBlockExploded(this, x, y, z, new Explosion());
	}

	/** Weak power that the block gives towards its top. */
	public int power(int x, int y, int z) {
		Block block = getBlock(x, y, z);
		return block == null ? 0 : block.func_71865_a(this, x, y, z, 1);
	}

	public boolean func_72864_z(int x, int y, int z) {
		for (int side = 0; side < 6; side++) {
			int[] d = SIDES[side];
			Block block = getBlock(x + d[0], y + d[1], z + d[2]);
			// Power led through a solid neighbour is not counted in this stub, unlike the game.
			if (block != null && block.func_71865_a(this, x + d[0], y + d[1], z + d[2], side) > 0) {
				return true;
			}
		}
		return false;
	}

	public void func_72851_f(int x, int y, int z, int blockId) {
		for (int[] d : SIDES) {
			Block block = getBlock(x + d[0], y + d[1], z + d[2]);
			if (block != null) {
				block.func_71863_a(this, x + d[0], y + d[1], z + d[2], blockId);
			}
		}
	}

	public void func_72845_h(int x, int y, int z) {
		marked.add(Arrays.asList(x, y, z));
	}

	/** Nothing is drawn here. */
	public void func_72902_n(int x, int y, int z) {
	}

	/** Saves the chunk holding x, z, tells its tiles and drops it; the saved chunk is returned. */
	public Chunk unloadChunk(int x, int z) {
		Chunk chunk = chunk(x, z), saved = new Chunk(chunk.x, chunk.z);
		saved.blocks.putAll(chunk.blocks);
		for (TileEntity te : chunk.field_76648_i.values()) {
			NBTTagCompound tag = new NBTTagCompound();
			te.func_70310_b(tag);
			saved.savedTiles.add(tag);
			te.onChunkUnload();
		}
		// No ChunkEvent.Unload is posted in this stub, unlike Forge.
		chunks.remove(Arrays.asList(chunk.x, chunk.z));
		return saved;
	}

	/** Loads a saved chunk: tiles made by id and read before they get this world, then ChunkEvent.Load posted. */
	public void loadChunk(Chunk saved) throws ReflectiveOperationException {
		Chunk chunk = new Chunk(saved.x, saved.z);
		chunk.blocks.putAll(saved.blocks);
		chunks.put(Arrays.asList(chunk.x, chunk.z), chunk);
		for (NBTTagCompound tag : saved.savedTiles) {
			TileEntity te = GameRegistry.tileClasses.get(tag.getString("id")).newInstance();
			te.func_70307_a(tag);
			func_72837_a(te.field_70329_l, te.field_70330_m, te.field_70327_n, te);
		}
		MinecraftForge.EVENT_BUS.post(new ChunkEvent.Load(chunk));
	}
}
