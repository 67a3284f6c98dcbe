// Stand-in for the game (Minecraft 1.6.4, Forge, FML): only what the mod and the start call.
package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;

/** Holds the client's screen. */
public class Minecraft {
	public static GuiScreen screen;

	/** Closes the old screen, then sizes and inits the new one (null shows none). */
	public static void display(GuiScreen next) {
		if (screen != null) {
			screen.func_73874_b();
		}
		screen = next;
		if (next != null) {
			// Fixed here; the game uses the scaled window.
			next.field_73880_f = 400;
			next.field_73881_g = 240;
			next.field_73886_k = new FontRenderer();
			next.func_73866_w_();
		}
	}
}
