/*
 * Error callback for sync Singles that decides whether a failure fails the sync. Only an
 * ApiException2 can fail it, and the result is either onError with the exception or onSuccess with
 * 0L.
 */
package app.sync4;

import rx.SingleSubscriber;
import rx.functions.Action1;

import res.StringResources;
import app.account.data.error.ApiException2;
import app.base2.BaseApplication;
import app.common.di.ResourceResolver;
import app.core.view.ViewUtils;
import app.di.component.AppComponentImpl;

import java.util.Locale;

public class SyncErrorHandler implements Action1<Throwable> {

    public SingleSubscriber<? super Long> subscriber;

    public SyncErrorHandler(SingleSubscriber<? super Long> subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void call(Throwable throwable) {
        if (ApiException2.class.isInstance(throwable)){
            ApiException2 e = (ApiException2) throwable;
            // only critical errors and 5xx responses are reported, everything else counts as done
            if (e.error.isAuthError() ||
                    e.error.statusCode >= 500 &&
                            e.error.statusCode < 600) {
                // Reached for auth errors or for any status from 500 to 599, because && binds
                // before ||. For example, 503 lands here, while 404 goes to the else branch.
                String detail = e.getDetail();
                ResourceResolver res = ((AppComponentImpl) ViewUtils.getAppGraph()).resourceResolver();
                String errorText = String.format(Locale.ENGLISH, "%s: %s %s",
                        res.getString(StringResources.error),
                        detail,
                        res.getString(StringResources.try_again_later));
                // The formatted message is saved under latest_api_error before the error is passed
                // on.
                app.common.util.CommonUtilsKt.putStringPreference(BaseApplication.appPrefs.prefs, "latest_api_error", errorText);
                subscriber.onError(e);
            } else {
                subscriber.onSuccess(0L);
            }
        } else {
            // Non-API throwables also complete the sync with 0L.
            subscriber.onSuccess(0L);
        }
    }
}
