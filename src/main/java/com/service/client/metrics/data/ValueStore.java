package com.service.client.metrics.data;

/**
 * A store that takes values by key, as CommonUtilsKt.putLongAndGet writes to it.
 */
public interface ValueStore {
    void put(String key, Long value);
}
