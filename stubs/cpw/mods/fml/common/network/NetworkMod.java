// Stand-in for the game (Minecraft 1.6.4, Forge, FML): only what the mod and the start call.
package cpw.mods.fml.common.network;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NetworkMod {
	String[] channels();
	boolean clientSideRequired();
	Class<? extends IPacketHandler> packetHandler();
}
