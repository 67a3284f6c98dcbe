// Stand-in for the game (Minecraft 1.6.4, Forge, FML): only what the mod and the start call.
package net.minecraft.tileentity;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.packet.Packet;
import net.minecraft.world.World;

/**
 * Holds a tile's world, position and invalid flag, and saves its id and coordinates to a tag.
 */
public class TileEntity {
	public World field_70331_k;
	public int field_70329_l, field_70330_m, field_70327_n;
	public boolean invalid;

	public void func_70307_a(NBTTagCompound tag) {
		field_70329_l = tag.func_74762_e("x");
		field_70330_m = tag.func_74762_e("y");
		field_70327_n = tag.func_74762_e("z");
	}

	public void func_70310_b(NBTTagCompound tag) {
		tag.setString("id", GameRegistry.tileIds.get(getClass()));
		tag.func_74768_a("x", field_70329_l);
		tag.func_74768_a("y", field_70330_m);
		tag.func_74768_a("z", field_70327_n);
	}

	public void func_70313_j() {
		invalid = true;
	}

	public Packet func_70319_e() {
		return null;
	}

	public void onChunkUnload() {
	}
}
