// Stand-in for the game (Minecraft 1.6.4, Forge, FML): only what the mod and the start call.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;

public class GuiScreen {
	public int field_73880_f, field_73881_g;
	public List<GuiButton> field_73887_h = new ArrayList<GuiButton>();
	public FontRenderer field_73886_k;

	public void func_73866_w_() {}
	public void func_73874_b() {}
	/**
	 * Draws nothing in this stub, unlike the game, which draws the buttons.
	 */
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {}
	public void func_73873_v_() {}
	public void func_73732_a(FontRenderer font, String text, int x, int y, int color) {}
	protected void func_73875_a(GuiButton button) {}

	/** Escape closes the screen. */
	protected void func_73869_a(char c, int key) {
		if (key == Keyboard.KEY_ESCAPE) {
			Minecraft.display(null);
		}
	}

	/** A left click on an enabled button performs it. */
	protected void func_73864_a(int mouseX, int mouseY, int button) {
		for (GuiButton b : field_73887_h) {
			if (button == 0 && b.field_73742_g && mouseX >= b.x && mouseX < b.x + b.width && mouseY >= b.y && mouseY < b.y + b.height) {
				func_73875_a(b);
			}
		}
	}

	/** The game's input loop hands a left click and a key press on through these. */
	public void click(int mouseX, int mouseY) {
		func_73864_a(mouseX, mouseY, 0);
	}

	public void type(char c, int key) {
		func_73869_a(c, key);
	}
}
