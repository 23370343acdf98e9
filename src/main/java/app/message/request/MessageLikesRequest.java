/*
 * Builds the paged GET path that lists the likes of a message.
 */
package app.message.request;

import android.net.Uri;

import androidx.annotation.IntRange;

import java.util.Locale;

import app.api.request.GetRequest;

public class MessageLikesRequest extends GetRequest {
    public int maxResults;
    public int messageId;
    public int page;

    public MessageLikesRequest(int messageId, @IntRange(from = 1) int page, @IntRange(from = 1) int maxResults) {
        this.messageId = messageId;
        // @IntRange is only a lint hint, so out-of-range values are clamped here instead of
        // rejected: page 0 becomes 1 and maxResults -5 becomes 1.
        if (page < 1) {
            page = 1;
        }
        this.page = page;
        if (maxResults < 1) {
            maxResults = 1;
        }
        this.maxResults = maxResults;
    }

    @Override
    public String urlPath() {
        // Id 42 with page 2 and maxResults 20 gives message/42/likes?max_results=20&page=2.
        return Uri.parse(String.format(Locale.ENGLISH, "message/%s/likes", Integer.valueOf(this.messageId))).buildUpon().appendQueryParameter("max_results", String.valueOf(this.maxResults)).appendQueryParameter("page", String.valueOf(this.page)).build().toString();
    }
}
