// Stand-in for the game (Minecraft 1.6.4, Forge, FML): only what the mod and the start call.
package net.minecraft.network.packet;

public class Packet250CustomPayload extends Packet {
	public String field_73630_a;
	public byte[] field_73629_c;

	/**
	 * No 32767-byte payload limit is checked in this stub, unlike the game.
	 */
	public Packet250CustomPayload(String channel, byte[] data) {
		field_73630_a = channel;
		field_73629_c = data;
	}
}
