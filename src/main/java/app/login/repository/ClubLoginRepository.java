/*
 * Overrides email login and CyroRa login so that builds with the is_login_restricted_to_club flag
 * authenticate through device-activation requests built from fitnessAppPackage and the club id in
 * AppSettings. Other builds defer to AuthRepository. In the restricted branch, a null
 * fitnessAppPackage ends in a throw instead of a request.
 */
package app.login.repository;

import rx.Single;

import velrato.android.virtuagym.pro.pft.R;

import app.core.util.NamedValue;
import auth.AuthRepository;
import auth.AuthenticationResult;
import auth.service.AuthService;
import app.core.view.ViewExtensionsKt;
import app.login.request.BasicAuthLoginRequest;
import app.login.request.OauthLoginRequest;

import kotlin.coroutines.Continuation;
import o1.v.c.Intrinsics;

public final class ClubLoginRepository extends AuthRepository implements AuthService {
    public NamedValue fitnessAppPackage;

    @Override
    public Single<AuthenticationResult> loginWithEmail(String email, String password, String str) {
        Intrinsics.e(email, "email");
        Intrinsics.e(password, "password");
        if (this.resourceRetriever.getBoolean(R.bool.is_login_restricted_to_club)) {
            NamedValue namedValue = this.fitnessAppPackage;
            if (namedValue != null) {
                // The request is run through executeAuth, whose Single is returned as is, so
                // nothing happens until the caller subscribes.
                return executeAuth(new BasicAuthLoginRequest(namedValue, email, password, str));
            }
            Intrinsics.m("fitnessAppPackage");
            throw null;
        }
        // The default path passes null as the third argument, while the restricted path forwards
        // str to the request.
        return super.loginWithEmail(email, password, null);
    }

    @Override
    public Object loginWithCyroRa(String str, Continuation<? super AuthenticationResult> continuation) {
        // Same club restriction as email login; the Rx login is awaited as a coroutine, while the
        // fallback passes str on to the parent flow.
        if (this.resourceRetriever.getBoolean(R.bool.is_login_restricted_to_club)) {
            NamedValue namedValue = this.fitnessAppPackage;
            if (namedValue != null) {
                return ViewExtensionsKt.await(executeAuth(new OauthLoginRequest(namedValue, str)), continuation);
            }
            Intrinsics.m("fitnessAppPackage");
            throw null;
        }
        // The coroutine form of the parent is returned directly, so the caller suspends on the
        // parent's own login flow.
        return super.loginWithCyroRa(str, continuation);
    }
}
