/*
 * Registry of transmission points and event handlers, each kept in a HashSet guarded by
 * synchronizing on that set. find scans the points for the nearest one in the same world on the
 * same channel. Adding, removing or retuning a point calls handleTransmitterChange, which fires
 * onTransmitterChanged on the matching handlers. updateValue fires onValueChanged on handlers in
 * the transmitter's world and channel.
 */
package pl.norsalin.stackalizer.wireless;

import java.util.ConcurrentModificationException;
import java.util.HashSet;
import java.util.Iterator;

import net.minecraft.world.World;

import pl.norsalin.stackalizer.tileentity.TileEntityWireless;

public class WirelessTransmissionHandler {
	private HashSet<WirelessTransmissionPoint> points = new HashSet<WirelessTransmissionPoint>();
	private HashSet<IWirelessEventHandler> handlers = new HashSet<IWirelessEventHandler>();
	
	/**
	 * Keeps the strictly smaller distance, so on a tie the first point iterated wins; e.g. matches
	 * at 5 and 3 give 3, and no match returns null.
	 */
	public WirelessSignal find(World world, int x, int y, int z, int channel) {
		int closestDistance = Integer.MAX_VALUE;
		WirelessTransmissionPoint closestPoint = null;
		
		synchronized(this.points) {
			for(WirelessTransmissionPoint targetPoint : this.points) {
				int distance = targetPoint.distance(world, x, y, z, channel);
				if(distance >= 0 && distance < closestDistance) {
					closestDistance = distance;
					closestPoint = targetPoint;
				}
			}
		}
		
		if ( closestPoint == null )
			return null;
		
		return new WirelessSignal(closestPoint, closestDistance);
	}
	
	public void updateValue(TileEntityWireless wireless) {
		synchronized(this.handlers) {
			for(Iterator<IWirelessEventHandler> i = this.handlers.iterator(); i.hasNext(); ) {
				IWirelessEventHandler handler = null;
				try {
					// If a callback adds or removes a handler, next throws and the whole pass
					// starts over from the first handler.
					handler = i.next();
				} catch (ConcurrentModificationException e) {
					updateValue(wireless);
					return;
				}
				
				if(handler.getWorld() == wireless.field_70331_k && handler.getChannel() == wireless.getChannel())
					handler.onValueChanged();
			}
		}
	}
	
	/**
	 * Notifies only the old channel.
	 */
	public void updateChannel(TileEntityWireless wireless, int old) {
		handleTransmitterChange(wireless.field_70331_k, old);
	}
	
	public void updateChannel(TileEntityWireless wireless, int old, int neu) {
		handleTransmitterChange(wireless.field_70331_k, old);
		handleTransmitterChange(wireless.field_70331_k, neu);
	}
	
	private void handleTransmitterChange(World world, int channel) {
		synchronized(this.handlers) {
			for(Iterator<IWirelessEventHandler> i = this.handlers.iterator(); i.hasNext(); ) {
				IWirelessEventHandler handler = null;
				try {
					handler = i.next();
				} catch (ConcurrentModificationException e) {
					this.handleTransmitterChange(world, channel);
					return;
				}
				
				// A negative channel matches every handler in the world.
				if(handler.getWorld() == world && (channel < 0 || handler.getChannel() == channel))
					handler.onTransmitterChanged();
			}
		}
	}
	
	/**
	 * The new point starts on channel 0 with value 0, and all handlers in its world search again;
	 * each call adds another point.
	 */
	public WirelessTransmissionPoint register(World world, int x, int y, int z) {
		WirelessTransmissionPoint point = new WirelessTransmissionPoint(world, x, y, z);
		synchronized(this.points) {
			this.points.add(point);
		}
		this.handleTransmitterChange(world, -1);
		return point;
	}

	public void registerHandler(IWirelessEventHandler handler) {
		synchronized(this.handlers) {
			this.handlers.add(handler);
		}
	}
	
	public void unregisterHandler(IWirelessEventHandler handler) {
		synchronized(this.handlers) {
			this.handlers.remove(handler);
		}
	}
	
	/**
	 * Removes the first point with the same world instance and coordinates; with none, nobody is
	 * notified. Handlers on the removed point's channel are notified after the points lock is
	 * released.
	 */
	public void unregister(World world, int x, int y, int z) {
		WirelessTransmissionPoint point = null;
		synchronized(this.points) {
			for(WirelessTransmissionPoint targetPoint : this.points) {
				if(targetPoint.world == world && targetPoint.x == x && targetPoint.y == y && targetPoint.z == z) {
					point = targetPoint;
					break;
				}
			}
			
			if ( point!= null)
				this.points.remove(point);
			else return;
		}
		handleTransmitterChange(world, point.channel);
	}
}
