/*
 * Item form of the wireless block: each stack keeps its damage as metadata and is named
 * "stackalizer." plus the BlockWireless.I_NAMES entry at that damage.
 */
package pl.norsalin.stackalizer.item;

import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

import pl.norsalin.stackalizer.block.BlockWireless;

public class ItemWireless extends ItemBlock {
	public ItemWireless(int id) {
		super(id);
		this.func_77627_a(true);
		this.func_77655_b("stackalizer.wireless");
	}
	
	public int func_77647_b(int damageValue) {
		return damageValue;
	}
	
	public String func_77667_c(ItemStack itemstack) {
		return "stackalizer." + BlockWireless.I_NAMES[itemstack.func_77960_j()];
	}
}
