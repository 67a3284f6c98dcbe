/*
 * Decodes custom payload packets on the mod's channel. The first unsigned byte selects a command,
 * and the fields that follow are read in a fixed order. Command 1 pushes a receiver's channel and
 * lastDistance to it, but only when Helper.isClient(player) is true. Command 2 sets the channel of
 * any TileEntityWireless on either side. Other command values are read and ignored, and any
 * exception is printed rather than thrown.
 */
package pl.norsalin.stackalizer;

import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.Player;

import java.io.ByteArrayInputStream;

import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.tileentity.TileEntity;

import pl.norsalin.lib.Helper;
import pl.norsalin.lib.net.PacketInputStream;
import pl.norsalin.stackalizer.tileentity.TileEntityWireless;
import pl.norsalin.stackalizer.tileentity.TileEntityWirelessReceiver;

public class NetworkHandler implements IPacketHandler {
	@Override
	public void onPacketData(INetworkManager manager, Packet250CustomPayload packet, Player player) {
		// The reader wraps the packet's field_73629_c bytes, so each read below must match the
		// order in which the sender wrote the fields.
		PacketInputStream packetData = new PacketInputStream(new ByteArrayInputStream(packet.field_73629_c));

		try {
			int commandType = packetData.readUnsignedByte();

			System.out.println("[Stackalizer] Received packet command " + commandType + ", client " + Helper.isClient(player));
			
			switch (commandType) {
			case 1: { // receiver state update
				// Layout for command 1 is a tile entity reference, then the channel int, then the
				// distance int, and all three are read before any check.
				TileEntity te = packetData.readTileEntity(player);
				int newChannel = packetData.readInt();
				int lastDistance = packetData.readInt();

				// A null or mismatched tile entity fails the instanceof test, so the packet is
				// dropped without effect.
				if (Helper.isClient(player) && te instanceof TileEntityWirelessReceiver) {
					TileEntityWirelessReceiver receiver = (TileEntityWirelessReceiver) te;
					receiver.setChannel(newChannel);
					receiver.lastDistance = lastDistance;
					receiver.field_70331_k.func_72902_n(receiver.field_70329_l, receiver.field_70330_m, receiver.field_70327_n);
				}
				break;
			}
			case 2: { // channel change
				TileEntity te = packetData.readTileEntity(player);
				int newChannel = packetData.readInt();

				// Unlike command 1, there is no side check, so this applies wherever the packet
				// arrives.
				if (te instanceof TileEntityWireless) {
					TileEntityWireless wireless = (TileEntityWireless) te;
					wireless.setChannel(newChannel);
				}
				break;
			}
			}
			
			packetData.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
