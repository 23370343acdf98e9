/*
 * Holds four millisecond Long values, each defaulting to zero.
 */
package app.common.range

class TimeRange(
        val startMillis: Long = 0,
        val endMillis: Long = 0,
        val durationMillis: Long = 0,
        val offsetMillis: Long = 0)
