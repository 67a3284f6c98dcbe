// Stand-in for the game (Minecraft 1.6.4, Forge, FML): only what the mod and the start call.
package net.minecraft.entity.player;

import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.Player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase implements Player {
	public boolean sneaking;

	public EntityPlayer(World world) {
		field_70170_p = world;
	}

	public boolean func_70093_af() {
		return sneaking;
	}

	/** The client shows the handler's client element; the server has no containers, so its element opens nothing. */
	public void openGui(Object mod, int id, World world, int x, int y, int z) {
		IGuiHandler handler = NetworkRegistry.instance().guiHandlers.get(mod);
		if (world.field_72995_K) {
			Minecraft.display((GuiScreen) handler.getClientGuiElement(id, this, world, x, y, z));
		} else {
			// A returned container is ignored in this stub; FML would open it and tell the client.
			handler.getServerGuiElement(id, this, world, x, y, z);
		}
	}
}
