/*
 * PUT request for leaving an event. It holds the event GUID, the numeric event id and a
 * SendEmailRequest, and urlPath fills a club/event template ending in leave from the two
 * identifiers.
 */
package app.event.api;

import app.api.request.PutJsonRequest;
import app.email.request.SendEmailRequest;

import o1.v.c.Intrinsics;

import org.json.JSONObject;

public final class LeaveEventRequest extends PutJsonRequest {

    public final long eventId;

    public final String eventGuid;

    public final SendEmailRequest requestBody;

    public LeaveEventRequest(String eventGuid, long eventId, SendEmailRequest requestBody) {
        Intrinsics.e(eventGuid, "eventGuid");
        Intrinsics.e(requestBody, "requestBody");
        this.eventGuid = eventGuid;
        this.eventId = eventId;
        this.requestBody = requestBody;
    }

    @Override
    public String urlPath() {
        return app.common.util.CommonUtilsKt.formatArgs(new Object[]{this.eventId, this.eventGuid}, 2, "club/%s/event/%s/leave", "java.lang.String.format(format, *args)");
    }

    @Override
    public JSONObject createJsonBody() {
        // No new JSON is built here; the SendEmailRequest given to the constructor is the body.
        return this.requestBody;
    }
}
