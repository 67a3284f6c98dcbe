/*
 * Position, channel and value of one transmitter as the handler stores it. distance gives -1 for
 * another world instance or another channel. Otherwise it gives the Euclidean distance rounded to
 * the nearest integer.
 */
package pl.norsalin.stackalizer.wireless;

import net.minecraft.world.World;

public class WirelessTransmissionPoint {
	public World world;
	public int x, y, z;
	public int value;
	public int channel;
	
	public WirelessTransmissionPoint(World world, int x, int y, int z) {
		this.world = world;
		this.x = x; this.y = y; this.z = z;
	}
	
	public int getValue() {
		return value;
	}
	
	public void setValue(int value) {
		this.value = value;
	}
	
	public int getChannel() {
		return channel;
	}
	
	public void setChannel(int channel) {
		this.channel = channel;
	}
	
	public int distance(World world, int x, int y, int z, int channel) {
		if(this.world != world || this.channel != channel) {
			return -1;
		}

		int xd = this.x - x,
		    yd = this.y - y,
		    zd = this.z - z;

		// E.g. offsets (3, 4, 0) give 5, and (1, 1, 0) give 1.414, rounded to 1.
		return (int)Math.round(Math.sqrt(Math.abs(xd * xd + yd * yd + zd * zd)));
	}
	
	@Override
	public int hashCode() {
		// Hash built from world.field_73011_w.field_76574_g (or 1 without a world) mixed with the
		// coordinates.
		int hashCode = world != null ? world.field_73011_w.field_76574_g : 1;
		hashCode = hashCode * 17 + this.x;
		hashCode = hashCode * 23 + this.y;
		hashCode = hashCode * 17 + this.z;
		return hashCode;
	}
}
