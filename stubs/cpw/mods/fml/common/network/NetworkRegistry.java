// Stand-in for the game (Minecraft 1.6.4, Forge, FML): only what the mod and the start call.
package cpw.mods.fml.common.network;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.packet.Packet250CustomPayload;

public class NetworkRegistry {
	private static final NetworkRegistry INSTANCE = new NetworkRegistry();
	public final Map<String, IPacketHandler> channels = new HashMap<String, IPacketHandler>();
	public final Map<Object, IGuiHandler> guiHandlers = new HashMap<Object, IGuiHandler>();
	/** The server's player, to whom packets sent to the server are handed. */
	public Player server;

	public static NetworkRegistry instance() {
		return INSTANCE;
	}

	public void registerChannel(IPacketHandler handler, String channel) {
		channels.put(channel, handler);
	}

	public void registerGuiHandler(Object mod, IGuiHandler handler) {
		guiHandlers.put(mod, handler);
	}

	/** Hands a packet to its channel's handler as arriving at the given player's side. */
	public void send(Packet250CustomPayload packet, Player to) {
		// Delivered at once, with a null network manager.
		channels.get(packet.field_73630_a).onPacketData(null, packet, to);
	}
}
