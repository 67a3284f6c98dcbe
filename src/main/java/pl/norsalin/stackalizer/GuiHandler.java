/*
 * Answers FML's screen requests. The server side opens nothing, and the client side builds a
 * frequency screen for the tile at the clicked position, whatever the id.
 */
package pl.norsalin.stackalizer;

import cpw.mods.fml.common.network.IGuiHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

import pl.norsalin.stackalizer.gui.GuiFrequency;
import pl.norsalin.stackalizer.tileentity.TileEntityWireless;

public class GuiHandler implements IGuiHandler {
	@Override
	public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
		return null;
	}

	@Override
	public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
		// A tile of another kind there throws ClassCastException; an empty position passes null to
		// the screen.
		return new GuiFrequency((TileEntityWireless) world.func_72796_p(x, y, z));
	}
}
