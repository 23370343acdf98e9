/*
 * Sends the subclass's request with HTTP DELETE and no body.
 */
package app.api.request;

public abstract class DeleteRequest extends ApiRequest {

    @Override
    public void prepareHeaders() {
        delete();
    }
}
