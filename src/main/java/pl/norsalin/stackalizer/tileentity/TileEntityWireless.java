/*
 * Base tile for wireless blocks, holding the channel number that the handler matches on and saving
 * it under the NBT key "wchannel". The event hooks and init do nothing here; the receiver and
 * transmitter subclasses override them.
 */
package pl.norsalin.stackalizer.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import pl.norsalin.stackalizer.wireless.IWirelessEventHandler;

public class TileEntityWireless extends TileEntity implements IWirelessEventHandler {
	protected int channel;
	
	public World getWorld() {
		return field_70331_k;
	}

	public int getChannel() {
		return channel;
	}
	
	public void onTransmitterChanged() {
		
	}

	public void onValueChanged() {
		
	}

	public void setChannel(int channel) {
		this.channel = channel;
	}
	
	public void init() {
		
	}
	
	@Override
	public void func_70307_a(NBTTagCompound tag) {
		super.func_70307_a(tag);
		channel = tag.func_74762_e("wchannel");
	}

	@Override
	public void func_70310_b(NBTTagCompound tag) {
		super.func_70310_b(tag);
		tag.func_74768_a("wchannel", channel);
	}

}
