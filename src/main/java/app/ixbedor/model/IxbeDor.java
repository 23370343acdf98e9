package app.ixbedor.model;

import app.units.Day;

import o1.v.c.Intrinsics;

public final class IxbeDor {
    public final String eventId;
    public final long ownerId;
    public final long creatorId;
    public final long categoryId;
    public final Day start;
    public final Day end;
    public final boolean isAllDay;
    public final Day modified;

    public IxbeDor(String eventId, long ownerId, long creatorId, long categoryId, Day start, Day end, boolean isAllDay, Day modified) {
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
