package app.network.request;

import d3.j;
import d3.p;
import d3.u.e.l;

import java.net.URI;
import java.net.URISyntaxException;

import z2.e0;

public class UrlFetcher {

  public StringRequestExecutor fetcher;

  public class StringRequestExecutor extends RequestExecutor<String> {

    @Override public RequestExecutor<String>.RequestCallback createCallback(
        p<? super String> subscriber) {
      return new StringResponseCallback(subscriber);
    }

    public class StringResponseCallback extends RequestExecutor<String>.RequestCallback {

      public p subscriber;

      public StringResponseCallback(p<? super String> subscriber) {
        super(subscriber);
        this.subscriber = subscriber;
      }

      @Override public void b(z2.e call, e0 response) {
        subscriber.b(response.n.j());
      }
    }
  }

  /**
   * A URL that fails to parse gives a single that emits an empty string instead of an error.
   */
  public j<String> fetchString(String url) {
    UriRequestBuilder builder = null;

    try {
      URI uri = new URI(url);
      builder = new UriRequestBuilder(this, uri);
    } catch (URISyntaxException e) {
      // An invalid URL falls through to the empty result below
    }

    if (builder != null) {
      // This fails with a NullPointerException when fetcher has not been assigned.
      return fetcher.execute(builder);
    }

    return new l<>("");
  }
}
