/*
 * A cache that also keeps its values in a list, newest first, and tracks the sum of their sizeOf.
 * When adding a value would push that sum past maxSize, it drops values from the oldest end.
 * Subclasses supply the reference type, the size of each value and the limit. Storage by key is
 * left to BaseCache.
 */
package com.teldevia.renrendaipai.bitmap;

import java.lang.ref.Reference;
import java.util.LinkedList;

/**
 * 基于绘图池大小进行清理的绘图缓存池
 *
 * @param <K>
 * @param <V>
 */
public abstract class SizeLimitedCache<K, V> extends BaseCache<K, V> {

	private int currentSize = 0;
	private final LinkedList<V> values = new LinkedList<V>();

	@Override
	public void clear() {
		values.clear();
		currentSize = 0;
		super.clear();
	}

	/**
	 * 为绘图创建引用
	 *
	 * @param value
	 * @return
	 */
	@Override
	protected abstract Reference<V> createReference(V value);

	/**
	 * 得到单个绘图的大小
	 *
	 * @param value
	 * @return
	 */
	protected abstract int sizeOf(V value);

	/**
	 * 返回的就是绘图池最大可以达到的大小
	 *
	 * @return
	 */
	protected abstract int maxSize();

	@Override
	public void put(K key, V value) {
		int size = sizeOf(value);
		int maxSize = maxSize();
		// A value whose size is at least maxSize skips the list and evicts nothing, but it is
		// still passed to super.put.
		if (size < maxSize) {
			while (currentSize + size > maxSize) {
				currentSize -= sizeOf(values.removeLast());
			}

			values.addFirst(value);
			currentSize += size;
		}

		super.put(key, value);
	}

}
