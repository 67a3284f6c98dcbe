// Stand-in for the game (Minecraft 1.6.4, Forge, FML): only what the mod and the start call.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

public class GameRegistry {
	public static final Map<String, Block> blocks = new HashMap<String, Block>();
	public static final Map<String, Class<? extends TileEntity>> tileClasses = new HashMap<String, Class<? extends TileEntity>>();
	public static final Map<Class<? extends TileEntity>, String> tileIds = new HashMap<Class<? extends TileEntity>, String>();
	/** Each recipe: its output, then the pattern and keys as given. */
	public static final List<Object[]> recipes = new ArrayList<Object[]>();

	public static void registerBlock(Block block, String name) {
		registerBlock(block, ItemBlock.class, name);
	}

	public static void registerBlock(Block block, Class<? extends ItemBlock> itemClass, String name) {
		try {
			itemClass.getConstructor(int.class).newInstance(block.field_71990_ca - 256);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		blocks.put(name, block);
	}

	public static void registerTileEntity(Class<? extends TileEntity> tileClass, String id) {
		tileClasses.put(id, tileClass);
		tileIds.put(tileClass, id);
	}

	/**
	 * This stub only records the arguments, while FML builds a shaped recipe from them and adds it
	 * to the crafting manager.
	 */
	public static void addShapedRecipe(ItemStack output, Object... params) {
		recipes.add(new Object[] {output, params});
	}
}
