// Stand-in for the game (Minecraft 1.6.4, Forge, FML): only what the mod and the start call.
package net.minecraft.client.gui;

public class GuiButton {
	public int field_73741_f;
	public boolean field_73742_g = true;
	public final int x, y, width, height;

	/**
	 * The label is dropped in this stub; the game's button keeps and shows it.
	 */
	public GuiButton(int id, int x, int y, int width, int height, String label) {
		this.field_73741_f = id;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
