/*
 * Turns an HttpRequestBuilder into a Single. When the Single is subscribed, on an io scheduler
 * thread, the builder builds the request and the shared OkHttpClient call is enqueued through
 * Firebase Performance's wrapper. The subclass's callback from createCallback then delivers the
 * outcome to the subscriber. The base callback logs network failures together with a redacted URL.
 */
package app.network.request;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import rx.Single;
import rx.SingleSubscriber;

import app.account.data.CursorUtils;
import app.core.view.ViewUtils;
import app.di.component.AppComponentImpl;

import java.io.IOException;

import rx.schedulers.Schedulers;

import okhttp3.Request;
import okhttp3.Callback;
import okhttp3.OkHttpClient;

/**
 * Base class which executes an HTTP request and notifies the subscriber when a response is
 * received.
 */
public abstract class RequestExecutor<ReturnType> {

  public final OkHttpClient client;

  {
    OkHttpClient httpClient = ((AppComponentImpl) ViewUtils.getAppGraph()).getOkHttpClient();
    client = httpClient;
  }

  /**
   * Called once per subscription. The returned callback must call onSuccess or onError itself,
   * since the base callback does neither.
   */
  public abstract RequestCallback createCallback(SingleSubscriber<? super ReturnType> onSubscribe);

  public Single<ReturnType> execute(final HttpRequestBuilder request) {
    return Single.create(new RequestOnSubscribe(request))
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        ;
  }

  public abstract class RequestCallback implements Callback {
    /**
     * The subscriber is not kept here; subclasses store it themselves.
     */
    public RequestCallback(SingleSubscriber<? super ReturnType> subscriber) {
      super();
    }

    @Override public void onFailure(okhttp3.Call call, IOException e) {
      CursorUtils.logRedactedRequest("Request URL", call.request().url().toString());

      CursorUtils.logException(e);
    }
  }

  public class RequestOnSubscribe implements Single.OnSubscribe {
    public final HttpRequestBuilder request;

    public RequestOnSubscribe(HttpRequestBuilder request) {
      super();
      this.request = request;
    }

    @Override public void call(Object o) {
      SingleSubscriber subscriber = (SingleSubscriber) o;
      Request httpRequest = request.build();

      FirebasePerfOkHttpClient.enqueue(client.newCall(httpRequest), createCallback(subscriber));
    }
  }
}
