/*
 * Two outcomes an event can take: cancelled or booked.
 */
package app.activity.history.result;

public enum BookingEvent {
    EVENT_CANCELLED,
    EVENT_BOOKED
}
