/*
 * Stand-in for Google Analytics (com.google.android.gms:play-services-analytics), which no
 * registry here serves. Only the members the app calls.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    /** Collects a hit's parameters ("&ec", "&ea", ...) into the map a Tracker sends. */
    public static class HitBuilder<T extends HitBuilder> {
        private final Map<String, String> params = new HashMap<>();

        @SuppressWarnings("unchecked")
        public final T set(String name, String value) {
            params.put(name, value);
            return (T) this;
        }

        public Map<String, String> build() {
            return new HashMap<>(params);
        }
    }

    /** An event hit: category, action, label and value. */
    public static class EventBuilder extends HitBuilder<EventBuilder> {
    }
}
