package app.network.request;

import app.account.data.CursorUtils;

import okhttp3.Request;

/**
 * Base request builder which prepares headers, validates parameters and sets the URL before
 * building the request.
 */
public abstract class HttpRequestBuilder extends Request.Builder {

  /**
   * Headers and parameters are prepared before the URL is computed and set, so subclasses can rely
   * on that order.
   */
  @Override public Request build() {
    prepareHeaders();
    validateParams();

    String url = fullUrl();

    CursorUtils.logRedactedRequest("HttpRequest", url);

    url(url);

    return super.build();
  }

  /**
   * Formed by plain concatenation, so baseUrl must not end with "/" when urlPath already begins
   * with one.
   */
  public String fullUrl() {
    return baseUrl() + urlPath();
  }

  public abstract String baseUrl();

  public abstract String urlPath();

  public abstract void prepareHeaders();

  /**
   * For requests that send no body and need no sign-in (external lookups, media files): a plain
   * GET, which is also Request.Builder's default.
   */
  public void addDefaultHeaders() {
    get();
  }

  public abstract void validateParams();
}
