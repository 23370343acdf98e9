package app.network.request;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import d3.j;
import d3.p;

import app.account.data.CursorUtils;
import app.core.view.ViewUtils;
import app.di.component.AppComponentImpl;

import java.io.IOException;

import rx.schedulers.Schedulers;

import z2.a0;
import z2.f;
import z2.y;

/**
 * Base class which executes an HTTP request and notifies the subscriber when a response is
 * received.
 */
public abstract class RequestExecutor<ReturnType> {

  public final y client;

  {
    y httpClient = ((AppComponentImpl) ViewUtils.getApplicationComponent()).okHttpClient();
    client = httpClient;
  }

  public abstract RequestCallback createCallback(p<? super ReturnType> onSubscribe);

  /**
   * The request is built and enqueued only when subscribed, and the observer is switched onto the
   * io scheduler as well.
   */
  public j<ReturnType> execute(final HttpRequestBuilder request) {
    return new j<>(new RequestOnSubscribe(request))
        .k(Schedulers.io())
        .e(Schedulers.io())
        ;
  }

  /**
   * The subscriber is not kept here, so subclasses that deliver results must hold their own
   * reference to it.
   */
  public abstract class RequestCallback implements f {
    public RequestCallback(p<? super ReturnType> subscriber) {
      super();
    }

    /**
     * On a network failure the URL is logged redacted together with the exception, and the
     * subscriber is not notified here.
     */
    @Override public void a(z2.e call, IOException e) {
      CursorUtils.logRedactedRequest("Request URL", call.d().b.j);

      CursorUtils.logException(e);
    }
  }

  public class RequestOnSubscribe implements j.f {
    public final HttpRequestBuilder request;

    public RequestOnSubscribe(HttpRequestBuilder request) {
      super();
      this.request = request;
    }

    @Override public void call(Object o) {
      p subscriber = (p) o;
      a0 httpRequest = request.a();

      // Enqueueing through FirebasePerfOkHttpClient records network metrics while OkHttp runs the
      // call asynchronously.
      FirebasePerfOkHttpClient.enqueue(client.a(httpRequest), createCallback(subscriber));
    }
  }
}
