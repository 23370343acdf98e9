package app.schedule;

/**
 * Thirteen booking states for a scheduled item. Declaration order fixes each constant's ordinal,
 * so reordering changes ordinal values.
 */
public enum BookingStatus {
    BOOKABLE,
    BOOKED,
    BOOKED_LIMITED_CANCEL_TIME,
    FULL,
    NOT_BOOKABLE,
    NOT_CANCELABLE,
    NOT_ENOUGH_CREDITS,
    ON_WAITING_LIST,
    TOO_EARLY_TO_BOOK,
    TOO_LATE_TO_BOOK,
    TOO_LATE_TO_CANCEL,
    COMPLETED,
    IN_PROGRESS
}
