/*
 * Serializable holder of per-location statistics with getters and setters only; nothing is derived
 * or validated. Defaults mark fields as unset: type, speed and bearing start at -1, both distances
 * at 9999 and every flag false.
 */
package app.location.stats;

import java.io.Serializable;

public class LocationStats implements Serializable {
	/**
	 * A fixed value means field changes are not caught as a version mismatch when older serialized
	 * data is read.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The KIND_ values run 0 to 7; setType accepts any int without checking it against them.
	 */
	public static final int KIND_0 = 0;
	public static final int KIND_1 = 1;
	public static final int KIND_2 = 2;
	public static final int KIND_3 = 3;
	public static final int KIND_4 = 4;
	public static final int KIND_5 = 5;
	public static final int KIND_6 = 6;
	public static final int KIND_7 = 7;

	/**
	 * The fields are protected, so subclasses and classes in this package can change them without
	 * going through the setters.
	 */
	protected int type = -1;
	protected int count = 0;
	protected float speed = -1;
	protected boolean valid = false;
	protected float maxDistance = 9999.0F;
	protected float minDistance = 9999.0F;
	protected boolean moving = false;
	protected boolean stationary = false;
	protected boolean sensorOk = false;
	protected float bearing = -1;


	public LocationStats() {
	}

	/**
	 * The movable argument is stored in moving and read back through isMoving.
	 */
	public LocationStats(int type, int count, float speed, boolean valid,
			float maxDistance, float minDistance, boolean movable,
			boolean stationary, boolean sensorOk, float bearing) {
		super();
		this.type = type;
		this.count = count;
		this.speed = speed;
		this.valid = valid;
		this.maxDistance = maxDistance;
		this.minDistance = minDistance;
		this.moving = movable;
		this.stationary = stationary;
		this.sensorOk = sensorOk;
		this.bearing = bearing;
	}


	public float getMinDistance() {
		return minDistance;
	}

	public float getBearing() {
		return bearing;
	}

	public float getSpeed() {
		return speed;
	}

	/**
	 * The same value under the short name that satellite callers use.
	 */
	public float c() {
		return speed;
	}

	public float getMaxDistance() {
		return maxDistance;
	}

	public int getCount() {
		return count;
	}

	public int getType() {
		return type;
	}

	public boolean isStationary() {
		return stationary;
	}

	public boolean isSensorOk() {
		return sensorOk;
	}

	public boolean isMoving() {
		return moving;
	}

	public boolean isValid() {
		return valid;
	}



	/**
	 * The setters store values as given; a negative value or 9999 gets no special handling here.
	 */
	public void setMinDistance(float minDistance) {
		this.minDistance = minDistance;
	}

	public void setBearing(float bearing) {
		this.bearing = bearing;
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	public void setMaxDistance(float maxDistance) {
		this.maxDistance = maxDistance;
	}

	public void setStationary(boolean stationary) {
		this.stationary = stationary;
	}

	public void setSensorOk(boolean sensorOk) {
		this.sensorOk = sensorOk;
	}

	public void setMoving(boolean moving) {
		this.moving = moving;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setValid(boolean valid) {
		this.valid = valid;
	}

}
