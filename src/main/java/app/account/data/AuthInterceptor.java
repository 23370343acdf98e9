/*
 * An OkHttp interceptor that records one analytics event for each API call when tracking is on.
 * The intercept method delegates to the CallBeforeRequestInterceptor default implementation, which
 * gets its function from getCallBeforeRequest; here that function is ApiCallTracker. Whether to
 * track is decided once, on first use, through the trackApiCalls lazy value, which reads
 * userDetails. So userDetails must be set before the first request, and later role changes are not
 * seen.
 */
package app.account.data;

import android.content.Context;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsParameter;
import app.analytics.AnalyticsTracker;
import app.analytics.EventParameters;
import app.auth.api.CallBeforeRequestInterceptor;
import app.userprofile.UserProfileManager;
import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;
import okhttp3.Interceptor;
import okhttp3.Response;

public final class AuthInterceptor implements CallBeforeRequestInterceptor {
    /**
     * Must be set before a tracked request arrives, because the tracker dereferences it without a
     * check.
     */
    public AnalyticsTracker analyticsInteractor;

    public UserProfileManager userDetails;

    /**
     * Kotlin lazy runs TrackingEnabledCheck on the first read only and caches the Boolean for the
     * life of this interceptor.
     */
    public final Lazy<Boolean> trackApiCalls = LazyKt.lazy(new TrackingEnabledCheck());

    /**
     * The function that runs before each request, which is the analytics tracker.
     */
    public Function1<? super Interceptor.Chain, Response> callBeforeRequest = new ApiCallTracker();

    @Override
    public Response intercept(Interceptor.Chain chain) {
        return CallBeforeRequestInterceptor.DefaultImpls.intercept(this, chain);
    }

    public final UserProfileManager getUserDetails() {
        return this.userDetails;
    }

    @Override
    public Function1<Interceptor.Chain, Response> getCallBeforeRequest() {
        return (Function1<Interceptor.Chain, Response>) this.callBeforeRequest;
    }

    public final class TrackingEnabledCheck extends Lambda<Boolean> implements Function0<Boolean> {
        public TrackingEnabledCheck() {
            super(0);
        }

        @Override
        public Boolean invoke() {
            // Starts as true, so employees are always tracked and skip the checks below.
            boolean enabled = true;
            if (!getUserDetails().isEmployee()) {
                Context context = getUserDetails().context;
                String packageName = context.getPackageName();
                // A non-employee is tracked only if the package name contains the given id or the
                // user is a coach or club owner. For example, a plain member in another package
                // gives false.
                if (StringsKt.contains(packageName, "velrato.virtuagym.client.android", false) || getUserDetails().isCoach() || getUserDetails().isClubOwner()) {
                    enabled = true;
                } else {
                    enabled = false;
                }
            }
            return enabled;
        }
    }

    public final class ApiCallTracker extends Lambda<Response> implements Function1<Interceptor.Chain, Response> {
        public ApiCallTracker() {
            super(1);
        }

        @Override
        public Response invoke(Interceptor.Chain chain) {
            if (AuthInterceptor.this.trackApiCalls.getValue()) {
                EventParameters eventParameters = new EventParameters();
                eventParameters.put(AnalyticsParameter.METHOD, chain.request().method());
                // Only the encoded path is recorded, so the host and the query string stay out of
                // the event.
                eventParameters.put(AnalyticsParameter.TARGET_LINK, chain.request().url().encodedPath());
                AnalyticsTracker analyticsTracker = AuthInterceptor.this.analyticsInteractor;
                analyticsTracker.trackActionWithParameters(AnalyticsEvent.ACTION_API_CALL, eventParameters);
            }
            // Returns null; the tracker builds no response of its own.
            return null;
        }
    }
}
