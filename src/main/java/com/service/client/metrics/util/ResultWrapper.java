package com.service.client.metrics.util;

/**
 * Holds a result that is read after a store write, as CommonUtilsKt.putLongAndGet reads it.
 */
public interface ResultWrapper {
    Object get();
}
