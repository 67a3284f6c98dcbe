/*
 * Lets a tile entity go into a packet as three big-endian ints, written in the order
 * PacketInputStream.readTileEntity reads them back to find the tile.
 */
package pl.norsalin.lib.net;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import net.minecraft.tileentity.TileEntity;

public class PacketOutputStream extends DataOutputStream {
	public PacketOutputStream(OutputStream out) {
		super(out);
	}

	/**
	 * Writes the tile's position, which PacketInputStream.readTileEntity reads back.
	 */
	public void writeTileEntity(TileEntity te) throws IOException {
		writeInt(te.field_70329_l);
		writeInt(te.field_70330_m);
		writeInt(te.field_70327_n);
	}
}
