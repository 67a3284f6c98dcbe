// Stand-in for the game (Minecraft 1.6.4, Forge, FML): only what the mod and the start call.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class Block {
	public static final Block[] blocksList = new Block[4096];
	/** Stone. */
	public static final Block field_71981_t = new Block(1, Material.field_76265_p);
	/** A lit redstone torch: weak power 15 to every side. */
	public static final Block field_72035_aQ = new Block(76, Material.field_76265_p) {
		@Override
		public int func_71865_a(IBlockAccess world, int x, int y, int z, int side) { return 15; }
	};

	public final int field_71990_ca;

	public Block(int id, Material material) {
		field_71990_ca = id;
		blocksList[id] = this;
	}

	/**
	 * This stub ignores the name, while in the game it becomes the block's unlocalized name.
	 */
	public Block func_71864_b(String name) { return this; }
	public Block func_71849_a(CreativeTabs tab) { return this; }
	public void func_71905_a(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {}

	public boolean func_71926_d() { return true; }
	public boolean func_71853_i() { return false; }
	public boolean func_71903_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) { return false; }
	public void func_94332_a(IconRegister register) {}
	/**
	 * This stub gives null, while the game gives the block's registered icon.
	 */
	public Icon func_71858_a(int side, int metadata) { return null; }
	public Icon func_71895_b(IBlockAccess world, int x, int y, int z, int side) { return func_71858_a(side, world.func_72805_g(x, y, z)); }
	public int func_71899_b(int metadata) { return 0; }
	public void func_71898_d(World world, int x, int y, int z, int metadata) {}
	public int func_71865_a(IBlockAccess world, int x, int y, int z, int side) { return 0; }
	public void func_71863_a(World world, int x, int y, int z, int blockId) {}
	public void func_71847_b(World world, int x, int y, int z, Random random) {}
	public void func_71860_a(World world, int x, int y, int z, EntityLivingBase entity, ItemStack stack) {}
	/**
	 * This stub always gives null, while Forge creates the tile through ITileEntityProvider when
	 * the block is one.
	 */
	public TileEntity createTileEntity(World world, int metadata) { return null; }

	public boolean hasTileEntity(int metadata) {
		return this instanceof ITileEntityProvider;
	}

	public void onBlockExploded(World world, int x, int y, int z, Explosion explosion) {
		world.setBlock(x, y, z, 0, 0);
	}
}
