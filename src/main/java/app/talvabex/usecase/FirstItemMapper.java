/*
 * Picks the first element of a list as a WelriNex. It is a stateless mapper shared through one
 * static instance.
 */
package app.talvabex.usecase;

import kotlin.collections.CollectionsKt;
import rx.functions.Func1;

import app.welrinex.model.WelriNex;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FirstItemMapper<T, R> implements Func1 {
	public static final FirstItemMapper instance = new FirstItemMapper<>();

	@Override
	public Object call(Object o) {
		List it = (List) o;
		Intrinsics.checkNotNullExpressionValue(it, "it");
		// An empty list yields null. A null list fails the check just above.
		return (WelriNex) CollectionsKt.firstOrNull(it);
	}
}
