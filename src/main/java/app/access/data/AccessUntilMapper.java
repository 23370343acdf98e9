/*
 * Same conversion as AccessResponseMapper: an Rx Func1 that reads the access_until value from a
 * ResponseData body through AccessUseCase.parseAccessUntil, passing along the held use case.
 */
package app.access.data;

import app.api.response.ResponseData;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Func1;

public final class AccessUntilMapper<T, R> implements Func1<ResponseData, AccessUseCase.AccessResult> {
    public final AccessUseCase accessUseCase;

    public AccessUntilMapper(AccessUseCase accessUseCase) {
        this.accessUseCase = accessUseCase;
    }

    @Override
    public final AccessUseCase.AccessResult call(final ResponseData it) {
        final AccessUseCase accessUseCase = this.accessUseCase;
        // A null response throws here rather than inside the JSON parser.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        return AccessUseCase.parseAccessUntil(accessUseCase, it);
    }
}
