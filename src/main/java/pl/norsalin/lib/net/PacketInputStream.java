package pl.norsalin.lib.net;

import cpw.mods.fml.common.network.Player;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;

public class PacketInputStream extends DataInputStream {
	public PacketInputStream(InputStream in) {
		super(in);
	}

	/**
	 * Reads a position written by PacketOutputStream.writeTileEntity and returns the tile there in
	 * the player's world.
	 */
	public TileEntity readTileEntity(Player player) throws IOException {
		// Same order as PacketOutputStream.writeTileEntity: x, y, z, each a 4-byte big-endian int,
		// 12 bytes in all.
		int x = readInt();
		int y = readInt();
		int z = readInt();
		return ((EntityPlayer) player).field_70170_p.func_72796_p(x, y, z);
	}
}
