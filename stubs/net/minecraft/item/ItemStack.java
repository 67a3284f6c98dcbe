// Stand-in for the game (Minecraft 1.6.4, Forge, FML): only what the mod and the start call.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemStack {
	public final int itemID, stackSize;
	private final int damage;

	public ItemStack(Block block, int stackSize, int damage) {
		this.itemID = block.field_71990_ca;
		this.stackSize = stackSize;
		this.damage = damage;
	}

	public int func_77960_j() {
		return damage;
	}
}
