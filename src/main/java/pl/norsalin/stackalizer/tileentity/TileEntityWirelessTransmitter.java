/*
 * Transmitter tile that owns one WirelessTransmissionPoint in the shared handler. init replaces
 * any point at its position, and onChunkUnload removes it. setChannel and setValue copy changes
 * onto the point and notify receivers on the affected channels.
 */
package pl.norsalin.stackalizer.tileentity;

import pl.norsalin.stackalizer.Stackalizer;
import pl.norsalin.stackalizer.wireless.IWirelessEventHandler;
import pl.norsalin.stackalizer.wireless.WirelessTransmissionPoint;

public class TileEntityWirelessTransmitter extends TileEntityWireless implements IWirelessEventHandler {
	protected WirelessTransmissionPoint point;
	


	public void init() {
		// Unregistering first keeps a single point for this position when init runs again.
		Stackalizer.wireless.unregister(this.field_70331_k, this.field_70329_l, this.field_70330_m, this.field_70327_n);
		point = Stackalizer.wireless.register(this.field_70331_k, this.field_70329_l, this.field_70330_m, this.field_70327_n);
		point.setChannel(channel);
		// The point was on channel 0 while register told the receivers, so those on 0 search again
		// with those on this channel, then get the current value.
		Stackalizer.wireless.updateChannel(this, 0, channel);
		Stackalizer.wireless.updateValue(this);
	}
	
	public void onChunkUnload() {
		Stackalizer.wireless.unregister(this.field_70331_k, this.field_70329_l, this.field_70330_m, this.field_70327_n);
	}

	public void setChannel(int channel) {
		// Kept before super overwrites it, so receivers on the old channel can search again.
		int oldChannel = this.channel;
		super.setChannel(channel);
		if(point != null) {
			point.setChannel(this.channel);
		}
		// Receivers on both channels are notified even before init, when point is still null.
		Stackalizer.wireless.updateChannel(this, oldChannel, this.channel);
	}
	
	/**
	 * Does nothing before init or when the value is unchanged, so receivers hear only real
	 * changes.
	 */
	public void setValue(int value) {
		if(point != null) {
			if(point.value != value) {
				point.value = value;
				Stackalizer.wireless.updateValue(this);
			}
		}
	}
}
