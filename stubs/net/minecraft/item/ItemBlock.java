// Stand-in for the game (Minecraft 1.6.4, Forge, FML): only what the mod and the start call.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ItemBlock extends Item {
	private final int blockID;

	public ItemBlock(int id) {
		super(id);
		blockID = id + 256;
	}

	/** Places the block as a player does: block and metadata set (which makes the tile), then the block told. */
	public void place(ItemStack stack, EntityPlayer player, World world, int x, int y, int z) {
		// The stack is not shrunk in this stub, unlike a player's placement in the game.
		world.setBlock(x, y, z, blockID, func_77647_b(stack.func_77960_j()));
		Block.blocksList[blockID].func_71860_a(world, x, y, z, player, stack);
	}
}
