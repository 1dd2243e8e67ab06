/*
 * One keyed count and timestamp merged into HeatCache.
 */
package app.cache.heat;

public interface HeatRecord {
	public long getKey();
	public int getCount();
	public long getTime();
}
