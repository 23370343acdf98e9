/*
 * Downloads the body of a URL as text. fetchString parses the URL into a GET UriRequestBuilder and
 * runs it through the RequestExecutor held in the fetcher field. StringResponseCallback emits the
 * body string when a response arrives and, on failure, logs the error and forwards it.
 */
package app.network.request;

import rx.Single;
import rx.SingleSubscriber;
import rx.internal.util.ScalarSynchronousSingle;

import java.net.URI;
import java.net.URISyntaxException;

import okhttp3.Response;

public class UrlFetcher {

  public StringRequestExecutor fetcher;

  public class StringRequestExecutor extends RequestExecutor<String> {

    @Override public RequestExecutor<String>.RequestCallback createCallback(
        SingleSubscriber<? super String> subscriber) {
      return new StringResponseCallback(subscriber);
    }

    public class StringResponseCallback extends RequestExecutor<String>.RequestCallback {

      public SingleSubscriber subscriber;

      public StringResponseCallback(SingleSubscriber<? super String> subscriber) {
        super(subscriber);
        this.subscriber = subscriber;
      }

      @Override public void onResponse(okhttp3.Call call, Response response) throws java.io.IOException {
        // Every HTTP response, error statuses included, is emitted as success with its body text,
        // which is read on OkHttp's callback thread.
        subscriber.onSuccess(response.body().string());
      }

      @Override public void onFailure(okhttp3.Call call, java.io.IOException e) {
        super.onFailure(call, e);
        subscriber.onError(e);
      }
    }
  }

  public Single<String> fetchString(String url) {
    UriRequestBuilder builder = null;

    try {
      URI uri = new URI(url);
      builder = new UriRequestBuilder(this, uri);
    } catch (URISyntaxException e) {
      // An invalid URL falls through to the empty result below
    }

    if (builder != null) {
      return fetcher.execute(builder);
    }

    // A URL that fails to parse gives a Single of the empty string instead of an error.
    return ScalarSynchronousSingle.create("");
  }
}
