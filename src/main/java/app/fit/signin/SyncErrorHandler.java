/*
 * Handles a failed Google Fit activity read: it logs the read's status as an error, signs the Fit
 * client out, switches the Google Fit connection off in settings and then emits Unit. The Integer
 * it receives is ignored. If the client is unset, the uninitialized-property exception is thrown
 * before sign-out; if the settings are unset, it is thrown after sign-out.
 */
package app.fit.signin;

import app.account.data.CursorUtils;
import app.fit.GoogleFitSettings;
import kotlin.jvm.internal.Intrinsics;

public final class SyncErrorHandler<T, R> implements rx.functions.Func1 {
    public final GoogleFitActivityInteractor interactor;
    public final FitReadResult readResult;

    public SyncErrorHandler(GoogleFitActivityInteractor googleFitActivityInteractor, FitReadResult fitReadResult) {
        this.interactor = googleFitActivityInteractor;
        this.readResult = fitReadResult;
    }

    @Override
    public Object call(Object obj) {
        Integer num = (Integer) obj;
        CursorUtils.logError("Google Fit activity sync error : " + this.readResult.status);
        GoogleFitClient googleFitClient = this.interactor.googleFitClient;
        kotlin.Unit unit = null;
        if (googleFitClient != null) {
            googleFitClient.signOut();
            GoogleFitSettings googleFitSettings = this.interactor.googleFit;
            if (googleFitSettings != null) {
                googleFitSettings.disableConnection();
                unit = kotlin.Unit.INSTANCE;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("googleFit");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("googleFitClient");
            throw null;
        }
        return unit;
    }
}
