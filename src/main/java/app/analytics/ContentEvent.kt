/*
 * Bundles a content name, id and source into a serializable event and copies them into an
 * EventParameters map under three fixed analytics keys.
 */
package app.analytics

import java.io.Serializable

class ContentEvent(val contentName: String, val contentId: String, val source: String) : Serializable {

    fun toEventParameters(): EventParameters {
        val eventParameters = EventParameters()
        eventParameters.put(AnalyticsParameter.CONTENT_NAME, contentName)
        eventParameters.put(AnalyticsParameter.CONTENT_ID, contentId)
        eventParameters.put(AnalyticsParameter.SOURCE, source)
        return eventParameters
    }

    companion object {
    }
}
