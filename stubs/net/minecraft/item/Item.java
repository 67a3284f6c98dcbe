// Stand-in for the game (Minecraft 1.6.4, Forge, FML): only what the mod and the start call.
package net.minecraft.item;

public class Item {
	public static final Item[] itemsList = new Item[32000];
	/** Diamond, ender pearl and redstone, as the recipes name them. */
	public static final Item field_77702_n = new Item(8), field_77730_bn = new Item(112), field_77767_aC = new Item(75);

	public final int itemID;

	public Item(int id) {
		itemID = 256 + id;
		itemsList[itemID] = this;
	}

	/**
	 * Both setters ignore their argument in this stub; the game's keep it.
	 */
	public Item func_77627_a(boolean hasSubtypes) { return this; }
	public Item func_77655_b(String name) { return this; }
	public int func_77647_b(int damage) { return 0; }
}
