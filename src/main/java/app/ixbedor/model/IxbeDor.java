/*
 * Holds one scheduled event in final fields: a string id, three numeric ids, start and end times,
 * an all-day flag and a modified time; the constructor hands each object argument to Intrinsics.e
 * before storing it.
 */
package app.ixbedor.model;

import app.units.Timestamp;

import o1.v.c.Intrinsics;

public final class IxbeDor {
    public final String eventId;
    public final long ownerId;
    public final long creatorId;
    public final long categoryId;
    public final Timestamp start;
    public final Timestamp end;
    /**
     * IxbeDorMapper fills this from the JSON allDay flag, but from the DELETED column when reading
     * a cursor.
     */
    public final boolean isAllDay;
    public final Timestamp modified;

    public IxbeDor(String eventId, long ownerId, long creatorId, long categoryId, Timestamp start, Timestamp end, boolean isAllDay, Timestamp modified) {
        Intrinsics.e(eventId, "eventId");
        Intrinsics.e(start, "start");
        Intrinsics.e(end, "end");
        Intrinsics.e(modified, "modified");
        this.eventId = eventId;
        this.ownerId = ownerId;
        this.creatorId = creatorId;
        this.categoryId = categoryId;
        this.start = start;
        this.end = end;
        this.isAllDay = isAllDay;
        this.modified = modified;
    }
}
