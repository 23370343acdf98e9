/*
 * Wraps sign-in and history access for the fitness API around one application context, which
 * callers must assign before calling signOut, getAccountWithScopes or createFitnessClient; an
 * unset context throws at first use. getAccountWithScopes and hasAllScopes work from the same
 * three read scopes, and createFitnessClient combines them to hand out a history client only when
 * every scope is granted. readData turns a request on that client into a Single, and
 * executeReadRequest moves its work onto the I/O scheduler. signOut undoes a connection.
 */
package app.fit.signin;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.HistoryClient;
import com.google.android.gms.fitness.request.DataReadRequest;

import java.util.Collections;
import java.util.HashSet;

import kotlin.jvm.internal.Intrinsics;
import rx.Single;

public final class GoogleFitClient {
    /**
     * Set by the owner; null until then, and each method here that reads it throws
     * UninitializedPropertyAccessException while it is.
     */
    public Context applicationContext;

    public final void signOut() {
        Context context = this.applicationContext;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
            throw null;
        }
        // With no signed-in account there is nothing to disable, so the method does nothing.
        GoogleSignInAccount signedInAccount = GoogleSignIn.getLastSignedInAccount(context);
        if (signedInAccount != null) {
            Context context2 = this.applicationContext;
            if (context2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
                throw null;
            }
            // Fit access is disabled with the account before the default sign-in client signs out;
            // neither returned task is awaited.
            Fitness.getConfigClient(context2, signedInAccount).disableFit();
            Context context3 = this.applicationContext;
            if (context3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
                throw null;
            }
            GoogleSignInOptions googleSignInOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;
            GoogleSignIn.getClient(context3, googleSignInOptions).signOut();
        }
    }

    public final Single<FitReadResult> readData(HistoryClient client, DataReadRequest readRequest) {
        Intrinsics.checkNotNullParameter(client, "client");
        Intrinsics.checkNotNullParameter(readRequest, "readRequest");
        ReadDataOnSubscribe onSubscribe = new ReadDataOnSubscribe<>(client, readRequest);
        // Nothing is read here: the request runs only when the Single is subscribed, and again on
        // each further subscription.
        Single single = Single.create(onSubscribe);
        Intrinsics.checkNotNullExpressionValue(single, "Single.create<GoogleFitR…uccess(result)\n\n        }");
        return single;
    }

    /** The read on an I/O thread: it blocks, which Play services refuses on the main thread, where its callers await it. */
    public final Single<FitReadResult> executeReadRequest(HistoryClient client, DataReadRequest readRequest) {
        return readData(client, readRequest).subscribeOn(rx.schedulers.Schedulers.io());
    }

    public final GoogleSignInAccount getAccountWithScopes() {
        Context context = this.applicationContext;
        if (context != null) {
            // The first scope goes as its own argument and the other two as the varargs array,
            // since getAccountForScopes takes one scope plus varargs.
            Scope scope = new Scope("https://www.googleapis.com/auth/fitness.location.read");
            Scope[] scopeArr = {new Scope("https://www.googleapis.com/auth/fitness.activity.read"), new Scope("https://www.googleapis.com/auth/fitness.body.read")};
            GoogleSignInAccount a = GoogleSignIn.getAccountForScopes(context, scope, scopeArr);
            Intrinsics.checkNotNullExpressionValue(a, "GoogleSignIn.getAccountF…NESS_BODY_READ)\n        )");
            return a;
        }
        Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
        throw null;
    }

    /**
     * Returns null when any of the three scopes is missing, so callers must check the result
     * before reading history.
     */
    public final HistoryClient createFitnessClient() {
        GoogleSignInAccount accountWithScopes = getAccountWithScopes();
        if (hasAllScopes(accountWithScopes)) {
            Context context = this.applicationContext;
            if (context != null) {
                return Fitness.getHistoryClient(context, accountWithScopes);
            }
            Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
            throw null;
        }
        return null;
    }

    public final boolean hasAllScopes(GoogleSignInAccount googleSignInAccount) {
        Scope[] scopeArr = {new Scope("https://www.googleapis.com/auth/fitness.location.read"), new Scope("https://www.googleapis.com/auth/fitness.activity.read"), new Scope("https://www.googleapis.com/auth/fitness.body.read")};
        HashSet hashSet = new HashSet();
        Collections.addAll(hashSet, scopeArr);
        // Passes when the granted set contains all three scopes; extra granted scopes and their
        // order do not matter.
        return new HashSet(googleSignInAccount.getGrantedScopes()).containsAll(hashSet);
    }
}
