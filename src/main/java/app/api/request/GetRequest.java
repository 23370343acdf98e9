/*
 * Sends the subclass's request with HTTP GET and no body.
 */
package app.api.request;

public abstract class GetRequest extends ApiRequest {

    @Override
    public void prepareHeaders() {
        get();
    }
}
