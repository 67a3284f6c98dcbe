package pl.norsalin.lib;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;

public abstract class AsieMod {
	public void preInit(FMLPreInitializationEvent event) {
	}

	public void init(FMLInitializationEvent event) {
	}

	/**
	 * Builds the block through its (int id, String name) constructor and registers it, with its
	 * own item block class when it names one.
	 */
	public Block registerBlock(Class<? extends Block> blockClass, String name, int id) {
		Block block;
		try {
			// The class needs a public (int, String) constructor; any failure becomes a
			// RuntimeException naming the block.
			block = blockClass.getConstructor(int.class, String.class).newInstance(id, name);
		} catch (Exception e) {
			throw new RuntimeException("Cannot create block " + name, e);
		}
		// Other blocks get the registry's default item block.
		if (block instanceof IItemBlockOwner) {
			GameRegistry.registerBlock(block, ((IItemBlockOwner) block).getItemBlockClass(), name);
		} else {
			GameRegistry.registerBlock(block, name);
		}
		return block;
	}
}
