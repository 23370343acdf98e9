/*
 * Value holder for a remote endpoint's status code and message and its error code, title and
 * detail. The getters substitute fallbacks for missing values, two predicates classify the status,
 * and handleError reports the result by logging an ApiException2.
 */
package app.network.request;

import android.text.TextUtils;

import app.account.data.CursorUtils;
import app.account.data.error.ApiException2;

/**
 * Holds the status and error details of a result sent back by the remote endpoint.
 */
public class ApiResult {

  public int statusCode;
  public String statusMessage;

  public String code;
  public String title;
  public String detail;

  public ApiResult(int statusCode, String statusMessage, String code, String title, String detail) {
    this.statusCode = statusCode;
    this.statusMessage = statusMessage;
    this.code = code;
    this.title = title;
    this.detail = detail;
  }

  /**
   * A zero or negative code, such as an unset 0, becomes -4, so this getter never returns 0.
   */
  public int getStatusCode() {
    if (statusCode <= 0) {
      return -4;
    }

    return statusCode;
  }

  public String getStatusMessage() {
    if (TextUtils.isEmpty(statusMessage)) {
      return "No statusMessage in result";
    }

    return statusMessage;
  }

  /**
   * Reads the raw field rather than getStatusCode, so an unset code is never treated as an auth
   * error.
   */
  public boolean isAuthError() {
    return statusCode == 401
        || statusCode == 403
        || statusCode == 450
        || statusCode == 427
        || statusCode == 428;
  }

  /**
   * Half-open range: 200 through 299 count as success, 300 does not.
   */
  public boolean isSuccess() {
    return statusCode >= 200 && statusCode < 300;
  }

  /**
   * Every branch, the final else included, logs the same ApiException2 built from this result, so
   * each status code ends in a single identical log call.
   */
  public void handleError() {
    if (getStatusCode() == 401) {
      CursorUtils.logException(new ApiException2(this));
    } else if (getStatusCode() == 420) {
      CursorUtils.logException(new ApiException2(this));
    } else if (getStatusCode() == 450) {
      CursorUtils.logException(new ApiException2(this));
    } else if (getStatusCode() == 503) {
      CursorUtils.logException(new ApiException2(this));
    } else if (getStatusCode() == 599) {
      CursorUtils.logException(new ApiException2(this));
    } else if (getStatusCode() == 403) {
      CursorUtils.logException(new ApiException2(this));
    } else if (getStatusCode() == 404) {
      CursorUtils.logException(new ApiException2(this));
    } else if (getStatusCode() == 427) {
      CursorUtils.logException(new ApiException2(this));
    } else if (getStatusCode() == 428) {
      CursorUtils.logException(new ApiException2(this));
    } else {
      CursorUtils.logException(new ApiException2(this));
    }
  }
}
