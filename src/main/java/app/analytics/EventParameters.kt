/*
 * Holds analytics key-value pairs in a mutable map, where put overwrites a repeated key and
 * returns the same instance so calls can chain.
 */
package app.analytics

import java.io.Serializable

class EventParameters(val map: MutableMap<AnalyticsParameter, String> = mutableMapOf()) : Serializable {
    fun put(parameterEvent: AnalyticsParameter, value: String): EventParameters {
        map[parameterEvent] = value
        return this
    }
}
