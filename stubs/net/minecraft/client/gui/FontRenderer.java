// Stand-in for the game (Minecraft 1.6.4, Forge, FML): only what the mod and the start call.
package net.minecraft.client.gui;

public class FontRenderer {
}
