// Stand-in for the game (Minecraft 1.6.4, Forge, FML): only what the mod and the start call.
package cpw.mods.fml.common.network;

import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet250CustomPayload;

public class PacketDispatcher {
	public static void sendPacketToServer(Packet packet) {
		NetworkRegistry registry = NetworkRegistry.instance();
		// Delivered at once, not sent over a connection.
		registry.send((Packet250CustomPayload) packet, registry.server);
	}
}
