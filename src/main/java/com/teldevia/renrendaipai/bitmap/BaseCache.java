package com.teldevia.renrendaipai.bitmap;

import java.lang.ref.Reference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A cache that holds its values through references, so the garbage collector may take a value
 * back; a taken value reads as missing.
 *
 * @param <K>
 * @param <V>
 */
public abstract class BaseCache<K, V> {
	private final Map<K, Reference<V>> references = Collections.synchronizedMap(new HashMap<K, Reference<V>>());

	/** The kind of reference (soft, weak...) that holds a value. */
	protected abstract Reference<V> createReference(V value);

	public V get(K key) {
		Reference<V> reference = references.get(key);
		return reference == null ? null : reference.get();
	}

	public void put(K key, V value) {
		references.put(key, createReference(value));
	}

	public void clear() {
		references.clear();
	}
}
