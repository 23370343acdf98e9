package app.calratix.request;

import android.net.Uri;

import app.api.request.ApiRequest;
import app.api.request.GetRequest;

/**
 * Requests one page of the club events that a member has booked, at most count of them, changed
 * since fromTimestamp.
 */
public final class CalraTixRequest extends GetRequest {

    public final long memberId;
    public final int count;
    public final long fromTimestamp;

    public CalraTixRequest(long memberId, int count, long fromTimestamp) {
        this.memberId = memberId;
        this.count = count;
        this.fromTimestamp = fromTimestamp;
    }

    @Override
    public String urlPath() {
        String path = String.format("member/%s/events", memberId);
        return Uri.parse(path)
                .buildUpon()
                .appendQueryParameter("count", String.valueOf(count))
                .appendQueryParameter("sync_from", String.valueOf(fromTimestamp))
                .build()
                .toString();
    }

    @Override
    public ApiRequest.ApiVersion getApiVersion() {
        return ApiRequest.ApiVersion.V1;
    }
}
