/*
 * Result of a search: the nearest matching transmission point and its rounded distance.
 */
package pl.norsalin.stackalizer.wireless;

public class WirelessSignal {
	public final int distance;
	public final WirelessTransmissionPoint point;
	
	public WirelessSignal(WirelessTransmissionPoint point, int distance) {
		this.point = point;
		this.distance = distance;
	}
}
