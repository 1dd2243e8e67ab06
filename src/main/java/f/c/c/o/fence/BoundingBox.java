/*
 * Immutable longitude/latitude rectangle whose contains test includes its edges.
 */
package f.c.c.o.fence;

public class BoundingBox {
	public final double minLng;
	public final double maxLng;
	public final double minLat;
	public final double maxLat;

	/**
	 * The argument order is minLng, minLat, maxLng, maxLat, unlike the field order and toString,
	 * which prints minLng, maxLng, minLat, maxLat.
	 */
	public BoundingBox(double minLng, double minLat, double maxLng, double maxLat) {
		this.minLng = minLng;
		this.maxLng = maxLng;
		this.minLat = minLat;
		this.maxLat = maxLat;
	}

	public boolean contains(double lng, double lat) {
		return (lng >= minLng && lng <= maxLng &&
				lat >= minLat && lat <= maxLat);
	}

	@Override
	public String toString() {
		return "{" + minLng + "," + maxLng + "," + minLat + "," + maxLat + "}";
	}
}
