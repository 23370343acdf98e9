/*
 * GET request for a single update at update/{id}, with the id written as a plain decimal number.
 */
package velrato.android.common.domain.update.request;

import app.api.request.GetRequest;

import java.util.Locale;

public class UpdateRequest extends GetRequest {

    public long updateId;

    public UpdateRequest(long updateId) {
        this.updateId = updateId;
    }

    @Override
    public String urlPath() {
        return String.format(Locale.ENGLISH, "update/%s", updateId);
    }
}
