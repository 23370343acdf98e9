package app.network.request;

import java.net.URI;

/**
 * A simple request without parameters.
 */
public class UriRequestBuilder extends HttpRequestBuilder {

  public final URI uri;

  public UriRequestBuilder(UrlFetcher urlFetcher, URI uri) {
    super();
    this.uri = uri;
  }

  /**
   * Only the scheme, host and port are kept here; the path and query string follow in urlPath(),
   * and any fragment in the URI is dropped from the request.
   */
  @Override public String baseUrl() {
    return uri.getScheme() + "://" + uri.getAuthority();
  }

  @Override public String urlPath() {
    return uri.getRawQuery() == null ? uri.getPath() : uri.getPath() + "?" + uri.getRawQuery();
  }

  @Override public void prepareHeaders() {
    get();
  }

  @Override public void validateParams() {
    // Nothing to validate
  }
}
