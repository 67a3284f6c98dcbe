/*
 * Receiver tile that holds the WirelessSignal of the nearest transmitter on its channel and caches
 * that distance in lastDistance. lastDistance is saved as "wldist" and sent in the packet from
 * func_70319_e. Once init registers it, WirelessTransmissionHandler calls onTransmitterChanged
 * when transmitters on its channel are added, removed or retuned, and calls onValueChanged when
 * their value changes. onChunkUnload drops the registration.
 */
package pl.norsalin.stackalizer.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.packet.Packet;

import pl.norsalin.lib.net.PacketSender;
import pl.norsalin.stackalizer.Stackalizer;
import pl.norsalin.stackalizer.wireless.IWirelessEventHandler;
import pl.norsalin.stackalizer.wireless.WirelessSignal;

public class TileEntityWirelessReceiver extends TileEntityWireless implements IWirelessEventHandler {
	/**
	 * Null means no transmitter on this channel was found; it is never saved, only looked up
	 * again.
	 */
	protected WirelessSignal signal;
	public int lastDistance = -1;
	
	/**
	 * Re-searches for the nearest transmitter on this channel; lastDistance of -1 means none was
	 * found. Without a world, as while loading, lastDistance is kept.
	 */
	public void onTransmitterChanged() {
		signal = Stackalizer.wireless.find(this.field_70331_k, this.field_70329_l, this.field_70330_m, this.field_70327_n, channel);
		if(this.field_70331_k != null) {
			this.field_70331_k.func_72845_h(this.field_70329_l, this.field_70330_m, this.field_70327_n);
			if(signal != null) {
				lastDistance = signal.distance;
			} else {
				lastDistance = -1;
			}
			System.out.println("Transmitter changed, channel " + channel + ", distance " + lastDistance);
			this.onValueChanged();
		}
	}

	/**
	 * Without a world nothing is notified.
	 */
	public void onValueChanged() {
		System.out.println("Value changed!");
		if(this.field_70331_k != null) {
			this.field_70331_k.func_72851_f(this.field_70329_l, this.field_70330_m, this.field_70327_n, Stackalizer.blockWireless.field_71990_ca);
		}
	}
	
	/**
	 * Retuning searches again at once, so signal always matches the new channel.
	 */
	public void setChannel(int channel) {
		super.setChannel(channel);
		onTransmitterChanged();
	}
	
	/**
	 * Searches again only when a held signal's transmitter now reports a different channel from
	 * this receiver; with no signal it does nothing.
	 */
	public void verifySignal() {
		if(signal != null) {
			// *something* is broken.
			if(signal.point.channel != this.channel) {
				onTransmitterChanged();
			}
		}
	}
	
	public void init() {
		Stackalizer.wireless.registerHandler(this);
		onTransmitterChanged();
	}
	
	
	
	@Override
	public void func_70307_a(NBTTagCompound tag) {
		super.func_70307_a(tag);
		lastDistance = tag.func_74762_e("wldist");
		
		// A tag without "wldist" resets it to -1, the not-found value.
		if(!tag.func_74764_b("wldist")) {
			lastDistance = -1;
		}
		
		// Every load registers this handler again; the signal itself is not saved, and is looked up
		// anew once the tile has a world.
		init();
	}

	@Override
	public void func_70310_b(NBTTagCompound tag) {
		super.func_70310_b(tag);
		tag.func_74768_a("wldist", lastDistance);
	}

	public Packet func_70319_e() {
		// Checked first so the sent distance belongs to this receiver's current channel.
		verifySignal();
		PacketSender sender = new PacketSender(Stackalizer.prefix, 1);
		
		try {
			sender.stream.writeTileEntity(this);
			// Payload order is tile, channel, then lastDistance; a write failure is ignored and
			// the packet is still returned.
			sender.stream.writeInt(channel);
			sender.stream.writeInt(lastDistance);
		} catch (Exception e) {
		}
		
		return sender.getPacket();
	}
	
	public void onChunkUnload() {
		Stackalizer.wireless.unregisterHandler(this);
	}
	
	/**
	 * Reads the live signal, giving 0, -1 and false when nothing is connected.
	 */
	public int getValue() {
		return signal != null ? signal.point.value : 0;
	}
	
	public int getDistance() {
		return signal != null ? signal.distance : -1;
	}
	
	public boolean isConnected() {
		return signal != null;
	}
}
