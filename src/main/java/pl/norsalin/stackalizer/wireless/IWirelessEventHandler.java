/*
 * Lookups and callbacks the handler uses to filter receivers by world and channel.
 */
package pl.norsalin.stackalizer.wireless;

import net.minecraft.world.World;

public interface IWirelessEventHandler {
	public World getWorld();
	public int getChannel();
	
	public void onTransmitterChanged();
	public void onValueChanged();
}
