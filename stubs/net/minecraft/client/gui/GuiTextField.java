// Stand-in for the game (Minecraft 1.6.4, Forge, FML): only what the mod and the start call.
package net.minecraft.client.gui;

import org.lwjgl.input.Keyboard;

public class GuiTextField {
	private final int x, y, width, height;
	private String text = "";
	private boolean focused;

	public GuiTextField(FontRenderer font, int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public void func_73782_a(String text) { this.text = text; }
	public String func_73781_b() { return text; }
	public void func_73795_f() {}

	/** A click inside focuses the field, one outside takes the focus away. */
	public void func_73793_a(int mouseX, int mouseY, int button) {
		focused = mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
	}

	/** When focused: backspace drops the last character, a printable one is added. */
	public boolean func_73802_a(char c, int key) {
		if (!focused) {
			return false;
		}
		if (key == Keyboard.KEY_BACK && !text.isEmpty()) {
			text = text.substring(0, text.length() - 1);
		} else if (c >= ' ' && c != 127) {
			// Text has no length cap in this stub; the game's field stops at 32 characters by
			// default.
			text += c;
		}
		return true;
	}
}
