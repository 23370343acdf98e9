/*
 * Reads the access expiry out of server responses and picks the user id from the profile.
 * parseAccessUntil is the shared entry point the Rx mappers call. getUserId reads the injected
 * UserProfileManager, which must be set before the call.
 */
package app.access.data;

import app.api.response.ResponseData;
import app.account.data.CursorUtils;
import app.support.access.api.SupportAccessApi;
import app.units.Timestamp;
import app.userprofile.UserProfileManager;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Access business logic.
 */
public final class AccessUseCase  {

    /**
     * Must be assigned before getUserId runs; otherwise that method throws an
     * uninitialized-property error.
     */
    public UserProfileManager userDetails;

    public SupportAccessApi accessRepository;

    public AccessUseCase() {
    }

    /**
     * Carries only the expiry; the response passed to the constructor is null-checked but not
     * stored.
     */
    public static class AccessResult {
        public final Timestamp accessUntil;

        public AccessResult(final ResponseData apiResponse, final Timestamp accessUntil) {
            Intrinsics.checkNotNullParameter(apiResponse, "apiResponse");
            Intrinsics.checkNotNullParameter(accessUntil, "accessUntil");
            this.accessUntil = accessUntil;
        }
    }

    public static final AccessResult parseAccessUntil(AccessUseCase accessUseCase, ResponseData it) {
        try {
            // Expects a body shaped like {"result":{"access_until":...}} with the value read as
            // seconds; bad JSON, a missing key or a wrong type all throw JSONException.
            final long accessUntil = new JSONObject(it.body).getJSONObject("result").getLong("access_until");
            return new AccessResult(it, Timestamp.Companion.ofSeconds(accessUntil));
        } catch (final JSONException e) {
            CursorUtils.logException(e);
            // On a parse failure the result falls back to second 0, which handleAccessResult
            // treats as not in the future, so the user sees access not granted rather than an
            // error.
            return new AccessResult(it, Timestamp.Companion.ofSeconds(0L));
        }
    }

    /**
     * Returns the user details' club id if {@code hasMetricWeightPref()} holds, otherwise 1.
     *
     * @return the user id
     */
    public final long getUserId() {
        if (userDetails == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userDetails");
        }
        final long userId;
        // Example: with the metric preference set and a club id of 42 the result is 42; without
        // the preference it is 1.
        if (userDetails.hasMetricWeightPref()) {
            userId = userDetails.getClubId();
        } else {
            userId = 1;
        }
        return userId;
    }
}
