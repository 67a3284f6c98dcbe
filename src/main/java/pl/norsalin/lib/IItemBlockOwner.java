package pl.norsalin.lib;

import net.minecraft.item.ItemBlock;

/**
 * A block that is registered with its own item block class.
 */
public interface IItemBlockOwner {
	/**
	 * AsieMod.registerBlock registers the block with this item class.
	 */
	public Class<? extends ItemBlock> getItemBlockClass();
}
