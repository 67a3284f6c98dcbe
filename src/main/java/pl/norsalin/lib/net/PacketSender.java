/*
 * Builds a custom-payload packet in memory. The constructor writes one command byte, callers then
 * append through stream, and getPacket or sendServer copies everything written so far into a new
 * packet on the given channel.
 */
package pl.norsalin.lib.net;

import cpw.mods.fml.common.network.PacketDispatcher;

import java.io.ByteArrayOutputStream;

import net.minecraft.network.packet.Packet250CustomPayload;

public class PacketSender {
	private final String channel;
	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	public final PacketOutputStream stream = new PacketOutputStream(bytes);

	/**
	 * The command byte comes first; what is then written to stream follows it.
	 */
	public PacketSender(String channel, int command) {
		this.channel = channel;
		// ByteArrayOutputStream.write keeps only the low eight bits, so command 257 would be
		// stored as 1.
		bytes.write(command);
	}

	public Packet250CustomPayload getPacket() {
		return new Packet250CustomPayload(channel, bytes.toByteArray());
	}

	public void sendServer() {
		PacketDispatcher.sendPacketToServer(getPacket());
	}
}
