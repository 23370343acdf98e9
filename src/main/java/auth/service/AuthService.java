/*
 * Login contract: email login and email-with-IP login return Rx Singles, while loginWithCyroRa
 * delivers its result through a coroutine continuation.
 */
package auth.service;

import auth.AuthenticationResult;

import kotlin.coroutines.Continuation;

import rx.Single;

public interface AuthService {

    Single<AuthenticationResult> loginWithEmail(String email, String password, String termsVersion);

    Object loginWithCyroRa(String termsVersion, Continuation<? super AuthenticationResult> continuation);

    Single<AuthenticationResult> loginWithEmailAndIp(String email, String password, Boolean applyIpRestriction);
}
